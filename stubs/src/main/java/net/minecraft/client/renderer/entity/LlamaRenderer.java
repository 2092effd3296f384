// Stand-in for Minecraft's LlamaRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LlamaRenderState;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.equine.Llama;

/**
 * Every llama gets the creamy texture and no body equipment layer; Minecraft picks the texture by
 * variant.
 */
public class LlamaRenderer extends LivingEntityRenderer<Llama, LlamaRenderState, EntityModel<LlamaRenderState>> {
    public LlamaRenderer(EntityRendererProvider.Context context, ModelLayerLocation bodyLayer, ModelLayerLocation babyBodyLayer) {
        super(context, new EntityModel<>(context.bakeLayer(bodyLayer)));
    }

    @Override
    public LlamaRenderState createRenderState() {
        return new LlamaRenderState();
    }

    @Override
    public void extractRenderState(Llama entity, LlamaRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    public Identifier getTextureLocation(LlamaRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/llama/creamy.png");
    }
}
