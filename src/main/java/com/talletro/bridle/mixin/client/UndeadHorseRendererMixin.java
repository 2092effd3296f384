/*
 * Appends a bridle equipment layer to each undead horse renderer as its constructor returns. The
 * layer reuses the layer type and saddle model location that the constructor received, so each
 * renderer built this way draws the bridle with its own saddle equipment textures and geometry.
 * The bridle item comes from the render state through BridleRenderState, and the layer is
 * registered through LivingEntityRendererInvoker.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.model.animal.equine.EquineSaddleModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.UndeadHorseRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds bridle layer rendering to undead horses (skeleton and zombie variants).
 * Uses EquineSaddleModel with the renderer's own saddle layer type and model layer.
 */
@Mixin(UndeadHorseRenderer.class)
public class UndeadHorseRendererMixin {

    /**
     * The full descriptor ties the injection to the five-argument constructor; its parameters are
     * captured so that the layer type and saddle location match the ones this renderer was built
     * with.
     */
    @Inject(method = "<init>(Lnet/minecraft/client/renderer/entity/EntityRendererProvider$Context;Lnet/minecraft/client/resources/model/EquipmentClientInfo$LayerType;Lnet/minecraft/client/model/geom/ModelLayerLocation;Lnet/minecraft/client/renderer/entity/UndeadHorseRenderer$Type;Lnet/minecraft/client/renderer/entity/UndeadHorseRenderer$Type;)V", at = @At("RETURN"))
    private void bridle$addBridleLayer(
            EntityRendererProvider.Context context,
            EquipmentClientInfo.LayerType layerType,
            ModelLayerLocation saddleLayerLocation,
            UndeadHorseRenderer.Type adultType,
            UndeadHorseRenderer.Type babyType,
            CallbackInfo ci
    ) {
        // A separate EquineSaddleModel is baked from the same saddle location, with no baby model.
        // The unchecked cast to BridleRenderState means any equine state that reaches this layer
        // without that interface fails when the layer runs.
        @SuppressWarnings({"unchecked", "rawtypes"})
        RenderLayer<EquineRenderState, ?> bridleLayer = new SimpleEquipmentLayer(
                (UndeadHorseRenderer) (Object) this,
                context.getEquipmentRenderer(),
                layerType,
                state -> ((BridleRenderState) state).bridle$getBridleItem(),
                new EquineSaddleModel(context.bakeLayer(saddleLayerLocation)),
                null
        );
        ((LivingEntityRendererInvoker) this).bridle$addLayer(bridleLayer);
    }
}
