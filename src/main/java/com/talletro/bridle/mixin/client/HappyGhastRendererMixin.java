package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleRenderState;
import com.talletro.bridle.util.HappyGhastSaddleRenderState;

import net.minecraft.client.model.animal.ghast.HappyGhastHarnessModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HappyGhastRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.HappyGhastRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds saddle and bridle layers to the happy ghast render pipeline.
 * <p>
 * The saddle layer reads the saddle item from {@link HappyGhastSaddleRenderState}
 * (populated during extractRenderState from the entity's saddle slot).
 * The bridle layer reads the bridle item from {@link BridleRenderState}.
 */
@Mixin(HappyGhastRenderer.class)
public class HappyGhastRendererMixin {

    /**
     * Runs at RETURN, after the vanilla layers exist. The saddle layer is added before the bridle
     * layer, so the bridle follows it in the layer list.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void bridle$addSaddleLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not statically a
        // HappyGhastRenderer. At runtime `this` is the target renderer.
        HappyGhastRenderer self = (HappyGhastRenderer) (Object) this;

        // Saddle layer, drawn with the harness models via HAPPY_GHAST_BODY equipment assets
        HappyGhastHarnessModel adultHarnessModel = new HappyGhastHarnessModel(
                context.bakeLayer(ModelLayers.HAPPY_GHAST_HARNESS));
        // Both layers below share these two harness model instances. The layer picks the adult or
        // baby model from the render state.
        HappyGhastHarnessModel babyHarnessModel = new HappyGhastHarnessModel(
                context.bakeLayer(ModelLayers.HAPPY_GHAST_BABY_HARNESS));

        // Raw and unchecked warnings are suppressed because the model type argument of
        // SimpleEquipmentLayer cannot be matched to the wildcard.
        @SuppressWarnings({"unchecked", "rawtypes"})
        RenderLayer<HappyGhastRenderState, ?> harnessLayer = new SimpleEquipmentLayer<>(
                self,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.HAPPY_GHAST_BODY,
                (HappyGhastRenderState state) -> {
                    // This cast assumes every HappyGhastRenderState also carries the
                    // HappyGhastSaddleRenderState mixin. Without it the cast throws
                    // ClassCastException.
                    ItemStack saddle = ((HappyGhastSaddleRenderState) state).bridle$getSaddleItem();
                    // Hide the saddle when a body item is equipped
                    if (state.bodyItem != null && !state.bodyItem.isEmpty()) {
                        // An empty stack gives the layer no equipment to draw, so only the body
                        // item shows.
                        return ItemStack.EMPTY;
                    }
                    return saddle;
                },
                adultHarnessModel,
                babyHarnessModel
        );
        ((LivingEntityRendererInvoker) this).bridle$addLayer(harnessLayer);

        // Bridle layer, drawn with the same harness models
        @SuppressWarnings({"unchecked", "rawtypes"})
        RenderLayer<HappyGhastRenderState, ?> bridleLayer = new SimpleEquipmentLayer<>(
                self,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.HAPPY_GHAST_BODY,
                (HappyGhastRenderState state) -> ((BridleRenderState) state).bridle$getBridleItem(),
                adultHarnessModel,
                babyHarnessModel
        );
        ((LivingEntityRendererInvoker) this).bridle$addLayer(bridleLayer);
    }

    /**
     * Copy the saddle and bridle ItemStacks into the render state so the SimpleEquipmentLayers
     * can read them to select the correct texture via equipment assets.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/animal/happyghast/HappyGhast;Lnet/minecraft/client/renderer/entity/state/HappyGhastRenderState;F)V",
            at = @At("RETURN"))
    private void bridle$extractSaddleState(HappyGhast ghast, HappyGhastRenderState state,
                                          float partialTick, CallbackInfo ci) {
        // The stack is copied so the render state never shares the entity's live saddle stack. If
        // the state lacks the mixin, nothing is set.
        if (state instanceof HappyGhastSaddleRenderState ghastState) {
            ghastState.bridle$setSaddleItem(
                    ghast.getItemBySlot(EquipmentSlot.SADDLE).copy());
        }
        // Both the state and the entity must carry the bridle mixins. Otherwise the bridle item
        // keeps whatever it already held.
        if (state instanceof BridleRenderState bridleState && ghast instanceof BridleEquipment bridleGhast) {
            bridleState.bridle$setBridleItem(bridleGhast.bridle$getBridleItem().copy());
        }
    }
}
