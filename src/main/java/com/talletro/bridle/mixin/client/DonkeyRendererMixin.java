/*
 * Adds a bridle equipment layer to donkey renderers that reads the bridle stack from the equine
 * render state. No extraction happens here, so the layer draws whatever that state holds.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.model.animal.equine.EquineSaddleModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.DonkeyRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.resources.model.EquipmentClientInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to add bridle rendering layer to DonkeyRenderer.
 */
@Mixin(DonkeyRenderer.class)
public class DonkeyRendererMixin {

    /**
     * Hooks the five-argument constructor so the layer can take the same layer type and saddle
     * model location the renderer was built with. Each variant therefore draws its bridle with its
     * own saddle layer and model.
     */
    @Inject(method = "<init>(Lnet/minecraft/client/renderer/entity/EntityRendererProvider$Context;Lnet/minecraft/client/resources/model/EquipmentClientInfo$LayerType;Lnet/minecraft/client/model/geom/ModelLayerLocation;Lnet/minecraft/client/renderer/entity/DonkeyRenderer$Type;Lnet/minecraft/client/renderer/entity/DonkeyRenderer$Type;)V", at = @At("RETURN"))
    private void bridle$addBridleLayer(EntityRendererProvider.Context context, EquipmentClientInfo.LayerType layerType, ModelLayerLocation saddleLayerLocation, DonkeyRenderer.Type adultType, DonkeyRenderer.Type babyType, CallbackInfo ci) {
        // Cast through Object to reach the renderer this mixin is merged into; the wildcard stands
        // for its entity type.
        DonkeyRenderer<?> self = (DonkeyRenderer<?>) (Object) this;
        
        ((LivingEntityRendererInvoker) this).bridle$addLayer(
                new SimpleEquipmentLayer<>(
                        self,
                        context.getEquipmentRenderer(),
                        layerType,
                        (renderState) -> ((BridleRenderState) renderState).bridle$getBridleItem(),
                        new EquineSaddleModel(context.bakeLayer(saddleLayerLocation)),
                        null
                )
        );
    }
}
