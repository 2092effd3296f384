/*
 * Draws a bridle on camel husks. A constructor hook adds an equipment layer that reads its item
 * from the render state. An extraction hook copies the entity's bridle stack into that state, so
 * the layer draws whatever extraction last stored.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.model.animal.camel.CamelSaddleModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.CamelHuskRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.CamelRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.entity.animal.camel.Camel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds bridle rendering layer to CamelHuskRenderer.
 */
@Mixin(CamelHuskRenderer.class)
public class CamelHuskRendererMixin {

    /**
     * Runs at constructor return, once the renderer exists for the layer to wrap. The layer reuses
     * the camel-husk saddle layer type and the camel saddle model, but the bridle stack is the
     * item drawn.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void bridle$addZombieCamelBridleLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        // The cast through Object lets the mixin refer to the renderer it is merged into.
        CamelHuskRenderer self = (CamelHuskRenderer) (Object) this;

        ((LivingEntityRendererInvoker) this).bridle$addLayer(
                new SimpleEquipmentLayer<>(
                        self,
                        context.getEquipmentRenderer(),
                        EquipmentClientInfo.LayerType.CAMEL_HUSK_SADDLE,
                        (renderState) -> ((BridleRenderState) renderState).bridle$getBridleItem(),
                        new CamelSaddleModel(context.bakeLayer(ModelLayers.CAMEL_SADDLE)),
                        null
                )
        );
    }

    /**
     * Matched by full descriptor to the Camel and CamelRenderState overload. It runs at return, so
     * vanilla has filled the state first.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/animal/camel/Camel;Lnet/minecraft/client/renderer/entity/state/CamelRenderState;F)V", at = @At("RETURN"))
    private void bridle$extractZombieCamelBridleState(
            Camel camel,
            CamelRenderState state,
            float partialTick,
            CallbackInfo ci
    ) {
        if (camel instanceof BridleEquipment bridleEntity && state instanceof BridleRenderState bridleState) {
            // Copying gives the state its own stack rather than the entity's live one. Because
            // this writes on every extraction, an empty bridle resets the state to empty.
            bridleState.bridle$setBridleItem(bridleEntity.bridle$getBridleItem().copy());
        }
    }
}
