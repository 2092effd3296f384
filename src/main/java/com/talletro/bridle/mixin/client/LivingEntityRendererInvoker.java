package com.talletro.bridle.mixin.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker for LivingEntityRenderer's addLayer() method.
 * Used by the renderer mixins to add layers to the renderers.
 */
@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererInvoker {

    /**
     * Exposes the protected addLayer on renderer mixins. The boolean is the target's return value
     * and callers ignore it. The generic bounds mirror the target method.
     */
    @Invoker("addLayer")
    <S extends LivingEntityRenderState, M extends EntityModel<? super S>> boolean bridle$addLayer(
            RenderLayer<S, M> layer
    );
}
