// Stand-in for Minecraft's NautilusRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.NautilusRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.nautilus.AbstractNautilus;

public class NautilusRenderer extends LivingEntityRenderer<AbstractNautilus, NautilusRenderState, EntityModel<NautilusRenderState>> {
    public NautilusRenderer(EntityRendererProvider.Context context) {
        // A bare EntityModel, which in the game is abstract and cannot be built this way.
        super(context, new EntityModel<>(context.bakeLayer(ModelLayers.NAUTILUS)));
    }

    @Override
    public NautilusRenderState createRenderState() {
        return new NautilusRenderState();
    }

    @Override
    public void extractRenderState(AbstractNautilus entity, NautilusRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    public Identifier getTextureLocation(NautilusRenderState state) {
        return Identifier.withDefaultNamespace(state.isBaby ? "textures/entity/nautilus/nautilus_baby.png" : "textures/entity/nautilus/nautilus.png");
    }
}
