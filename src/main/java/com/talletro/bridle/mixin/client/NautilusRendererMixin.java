/*
 * Wires nautilus bridle rendering through three hooks. The constructor hook appends a
 * NAUTILUS_SADDLE equipment layer that reads the bridle item from the state. The extraction hook
 * copies the bridle item, the mounted flag and the tamed flag into the state on each call. The
 * texture hook moves the body texture into the bridle namespace under a base or heart_of_the_sea
 * subfolder. The layer and the texture lookup both depend on the state having been extracted
 * first.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.model.animal.nautilus.NautilusModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.NautilusRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.NautilusRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.nautilus.AbstractNautilus;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds bridle layer rendering to nautilus/nautili with dynamic support for Heart of the Sea.
 * Uses the NAUTILUS_SADDLE equipment layer type, and overrides the texture
 * to point to base/ or heart_of_the_sea/ based on the bridle item.
 */
@Mixin(NautilusRenderer.class)
public class NautilusRendererMixin {

    @Inject(method = "<init>", at = @At("RETURN"))
    private void bridle$addBridleLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        NautilusRenderer self = (NautilusRenderer) (Object) this;

        // Uses a raw SimpleEquipmentLayer with an untyped lambda, and the cast to
        // BridleRenderState is unchecked, so every nautilus state reaching this layer must
        // implement that interface.
        @SuppressWarnings({"unchecked", "rawtypes"})
        RenderLayer<NautilusRenderState, ?> bridleLayer = new SimpleEquipmentLayer(
                self,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.NAUTILUS_SADDLE,
                state -> ((BridleRenderState) state).bridle$getBridleItem(),
                new NautilusModel(context.bakeLayer(ModelLayers.NAUTILUS)),
                null // No baby model
        );
        ((LivingEntityRendererInvoker) this).bridle$addLayer(bridleLayer);
    }

    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/animal/nautilus/AbstractNautilus;Lnet/minecraft/client/renderer/entity/state/NautilusRenderState;F)V", at = @At("RETURN"))
    private void bridle$extractBridleState(
            AbstractNautilus nautilus,
            NautilusRenderState state,
            float partialTick,
            CallbackInfo ci
    ) {
        // If either the entity or the state lacks the bridle interfaces, none of the three fields
        // is touched for this call.
        if (nautilus instanceof BridleEquipment bridleEntity
                && state instanceof BridleRenderState bridleState) {
            // A copy is stored, so the layer draws from a separate stack rather than the entity's
            // own.
            bridleState.bridle$setBridleItem(bridleEntity.bridle$getBridleItem().copy());
            // Only the first passenger counts: a player in a later seat, or a non-player first
            // rider, leaves the flag false.
            bridleState.bridle$setPlayerMounted(nautilus.getFirstPassenger() instanceof Player);
            bridleState.bridle$setTamed(nautilus.isTame());
        }
    }

    /**
     * Modify the texture path to include a subfolder based on whether Heart of the Sea is present,
     * and move it into the bridle namespace.
     */
    @Inject(method = "getTextureLocation(Lnet/minecraft/client/renderer/entity/state/NautilusRenderState;)Lnet/minecraft/resources/Identifier;",
            at = @At("RETURN"), cancellable = true)
    private void bridle$modifyTextureForHeartOfSea(NautilusRenderState state, CallbackInfoReturnable<Identifier> cir) {
        Identifier original = cir.getReturnValue();
        // A null texture, or one already outside the minecraft namespace, comes back unchanged, so
        // a texture that has already been moved is not rewritten a second time.
        if (original != null && original.getNamespace().equals("minecraft")) {
            // Check for Heart of the Sea
            boolean hasHeart = false;
            if (state instanceof BridleRenderState bridleState) {
                // An empty bridle stack fails this test and falls through to the base folder.
                if (bridleState.bridle$getBridleItem().is(Items.HEART_OF_THE_SEA)) {
                    hasHeart = true;
                }
            }

            // For example, minecraft:textures/entity/nautilus/x.png with a heart bridle becomes
            // bridle:textures/entity/nautilus/heart_of_the_sea/x.png.
            String subfolder = hasHeart ? "heart_of_the_sea" : "base";
            // Replace "textures/entity/nautilus/" with "textures/entity/nautilus/{subfolder}/"
            String newPath = original.getPath().replace("textures/entity/nautilus/",
                    "textures/entity/nautilus/" + subfolder + "/");

            // The namespace changes to bridle even when the path lacked the nautilus prefix and
            // the replace altered nothing.
            cir.setReturnValue(Identifier.fromNamespaceAndPath("bridle", newPath));
        }
    }
}
