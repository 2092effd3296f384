/*
 * Appends one extra equipment layer to every horse renderer as its constructor finishes. The layer
 * draws the bridle item held in the render state, using a newly baked saddle model and the
 * HORSE_SADDLE equipment textures. It is registered through the LivingEntityRendererInvoker hook,
 * and nothing in this file fills the bridle item.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.model.animal.equine.EquineSaddleModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds bridle layer rendering to horses,
 * using the vanilla {@link EquineSaddleModel} with the HORSE_SADDLE layer type.
 */
@Mixin(HorseRenderer.class)
public class HorseRendererMixin {

    /**
     * Injecting at RETURN appends the bridle layer after every layer the constructor has already
     * registered, rather than placing it ahead of them.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void bridle$addBridleLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        // The getter casts the state to BridleRenderState without a check, so any horse render
        // state that lacks that interface throws when the layer runs; null is passed as the baby
        // model, so only the adult saddle model is supplied.
        @SuppressWarnings({"unchecked", "rawtypes"})
        RenderLayer<HorseRenderState, ?> bridleLayer = new SimpleEquipmentLayer<>(
                (HorseRenderer) (Object) this,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.HORSE_SADDLE,
                (HorseRenderState s) -> ((BridleRenderState) s).bridle$getBridleItem(),
                new EquineSaddleModel(context.bakeLayer(ModelLayers.HORSE_SADDLE)),
                null
        );
        ((LivingEntityRendererInvoker) this).bridle$addLayer(bridleLayer);
    }
}
