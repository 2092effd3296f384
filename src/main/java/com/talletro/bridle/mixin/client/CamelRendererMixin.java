/*
 * Draws a bridle on camels. The constructor hook adds an equipment layer fed from the render
 * state's bridle slot. The extraction hook refreshes that slot from the entity on every call, so
 * the constructor must have run before the layer reads anything.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.model.animal.camel.CamelSaddleModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.CamelRenderer;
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
 * Adds bridle rendering layer to Camel entities.
 */
@Mixin(CamelRenderer.class)
public class CamelRendererMixin {

    /**
     * The lambda casts the state to BridleRenderState, which CamelRenderStateMixin adds to
     * CamelRenderState; without that mixin the cast would fail at draw time. The stack is drawn
     * with the camel saddle layer type and model.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void bridle$addBridleLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        ((LivingEntityRendererInvoker) this).bridle$addLayer(
                new SimpleEquipmentLayer<>(
                        (CamelRenderer) (Object) this,
                        context.getEquipmentRenderer(),
                        EquipmentClientInfo.LayerType.CAMEL_SADDLE,
                        (renderState) -> ((BridleRenderState) renderState).bridle$getBridleItem(),
                        new CamelSaddleModel(context.bakeLayer(ModelLayers.CAMEL_SADDLE)),
                        null
                )
        );
    }

    /**
     * Matched by full descriptor to the Camel and CamelRenderState overload. It runs at return,
     * after vanilla has filled the rest of the state.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/animal/camel/Camel;Lnet/minecraft/client/renderer/entity/state/CamelRenderState;F)V", at = @At("RETURN"))
    private void bridle$extractBridleState(
            Camel camel,
            CamelRenderState state,
            float partialTick,
            CallbackInfo ci
    ) {
        // Extract bridle item to render state
        if (camel instanceof BridleEquipment bridleEntity && state instanceof BridleRenderState bridleState) {
            // The copy keeps the state apart from the entity's stack. Writing on every call means
            // a removed bridle also clears the drawn one.
            bridleState.bridle$setBridleItem(bridleEntity.bridle$getBridleItem().copy());
        }
    }

}
