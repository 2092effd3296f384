// Stand-in for Minecraft's LivingEntityRenderer: submits the entity's model with its texture, then every layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

    /**
     * The model is not kept, where Minecraft stores it for getModel.
     */
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model) {
        super(context);
    }

    protected final boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isBaby = entity.isBaby();
    }

    public abstract Identifier getTextureLocation(S state);

    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
        collector.submitModel(getTextureLocation(state));
        for (RenderLayer<S, M> layer : layers) {
            // Light is fixed and rotations are zero here; Minecraft passes the state's light and
            // head rotations.
            layer.submit(poseStack, collector, 0xF000F0, state, 0.0F, 0.0F);
        }
    }
}
