/*
 * Adds a bridle equipment layer to the zombie nautilus renderer and reroutes its textures. The
 * constructor hook registers a SimpleEquipmentLayer whose item comes from the render state.
 * extractRenderState then fills that state each frame with a copy of the entity's bridle item,
 * whether a player rides first, and whether it is tame. getTextureLocation reads the same state
 * afterwards to choose a "heart_of_the_sea" or "base" subfolder in the "bridle" namespace, so
 * extraction must run before texture lookup.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.model.animal.nautilus.NautilusModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieNautilusRenderer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.NautilusRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilus;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ZombieNautilusRenderer.class)
public class ZombieNautilusRendererMixin {
    
    @Inject(method = "<init>", at = @At("RETURN"))
    private void bridle$addZombieBridleLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        // The mixin class is not statically a ZombieNautilusRenderer, so the cast goes through
        // Object to reach the instance being built.
        ZombieNautilusRenderer self = (ZombieNautilusRenderer) (Object) this;
        ((LivingEntityRendererInvoker) this).bridle$addLayer(
            new SimpleEquipmentLayer(
                self,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.NAUTILUS_SADDLE,
                state -> ((BridleRenderState) state).bridle$getBridleItem(),
                new NautilusModel(context.bakeLayer(ModelLayers.NAUTILUS)),
                null
            )
        );
    }
    
    @Inject(
        method = "extractRenderState(Lnet/minecraft/world/entity/animal/nautilus/ZombieNautilus;Lnet/minecraft/client/renderer/entity/state/NautilusRenderState;F)V",
        at = @At("RETURN")
    )
    private void bridle$extractZombieBridleState(ZombieNautilus nautilus, NautilusRenderState state, float partialTick, CallbackInfo ci) {
        // Both pattern checks must pass, so an entity or state without the bridle interfaces
        // leaves the state unchanged.
        if (nautilus instanceof BridleEquipment bridleEntity && state instanceof BridleRenderState bridleState) {
            // Copying gives the render state its own stack instead of sharing the entity's live
            // one.
            bridleState.bridle$setBridleItem(bridleEntity.bridle$getBridleItem().copy());
            // The mounted flag is true only when the first passenger is a Player; other passengers
            // and no passenger both give false.
            bridleState.bridle$setPlayerMounted(nautilus.getFirstPassenger() instanceof Player);
            bridleState.bridle$setTamed(nautilus.isTame());
        }
    }
    
    @Inject(
        method = "getTextureLocation(Lnet/minecraft/client/renderer/entity/state/NautilusRenderState;)Lnet/minecraft/resources/Identifier;",
        at = @At("RETURN"),
        cancellable = true
    )
    private void bridle$modifyZombieTextureForHeartOfSea(NautilusRenderState state, CallbackInfoReturnable<Identifier> cir) {
        Identifier original = cir.getReturnValue();
        // Only identifiers in the "minecraft" namespace are rewritten, and the result is in
        // "bridle", so an identifier already rewritten is left alone.
        if (original != null && original.getNamespace().equals("minecraft")) {
            boolean hasHeart = false;
            
            if (state instanceof BridleRenderState bridleState) {
                if (bridleState.bridle$getBridleItem().is(Items.HEART_OF_THE_SEA)) {
                    hasHeart = true;
                }
            }
            
            // For example, path "textures/entity/nautilus/x.png" with no heart becomes
            // "bridle:textures/entity/nautilus/base/x.png". A path without that prefix keeps its
            // path but still moves to the "bridle" namespace.
            String subfolder = hasHeart ? "heart_of_the_sea" : "base";
            String newPath = original.getPath().replace("textures/entity/nautilus/", "textures/entity/nautilus/" + subfolder + "/");
            cir.setReturnValue(Identifier.fromNamespaceAndPath("bridle", newPath));
        }
    }
}
