package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.LlamaSaddleRenderState;

import net.minecraft.client.model.animal.llama.LlamaModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LlamaRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.LlamaRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.equine.Llama;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds saddle layer to the llama render pipeline.
 * <p>
 * The saddle layer reads the saddle item from {@link LlamaSaddleRenderState}
 * (populated during extractRenderState from the entity's saddle slot)
 * and renders with vanilla {@link LlamaModel} decor models using LLAMA_BODY equipment textures.
 */
@Mixin(LlamaRenderer.class)
public class LlamaRendererMixin {
    /**
     * The parameters must match the target constructor's signature. The two body layer locations
     * are not used here. This runs at RETURN, so the layer comes after the vanilla layers.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void bridle$addSaddleLayer(
            EntityRendererProvider.Context context,
            ModelLayerLocation bodyLayer,
            ModelLayerLocation babyBodyLayer,
            CallbackInfo ci
    ) {
        // The cast goes through Object because the mixin class is not statically a LlamaRenderer.
        LlamaRenderer self = (LlamaRenderer) (Object) this;

        // LLAMA_BODY means the saddle is drawn with the llama body textures of its equipment
        // asset, using the decor models. The baby decor model is chosen for baby states.
        @SuppressWarnings({"unchecked", "rawtypes"})
        RenderLayer<LlamaRenderState, ?> saddleLayer = new SimpleEquipmentLayer<>(
                self,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.LLAMA_BODY,
                (LlamaRenderState s) -> ((LlamaSaddleRenderState) s).bridle$getSaddleItem(),
                new LlamaModel(context.bakeLayer(ModelLayers.LLAMA_DECOR)),
                new LlamaModel(context.bakeLayer(ModelLayers.LLAMA_BABY_DECOR))
        );
        ((LivingEntityRendererInvoker) this).bridle$addLayer(saddleLayer);
    }

    /**
     * Copy the saddle ItemStack into the render state so the SimpleEquipmentLayer
     * can read it to select the correct texture via equipment assets.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/animal/equine/Llama;Lnet/minecraft/client/renderer/entity/state/LlamaRenderState;F)V",
            at = @At("RETURN"))
    private void bridle$extractSaddleState(
            Llama llama,
            LlamaRenderState state,
            float partialTick,
            CallbackInfo ci
    ) {
        // The stack is copied so the state does not alias the entity's saddle slot. If the state
        // lacks the mixin, nothing is stored.
        if (state instanceof LlamaSaddleRenderState llamaState) {
            llamaState.bridle$setSaddleItem(
                    llama.getItemBySlot(EquipmentSlot.SADDLE).copy());
        }
    }
}
