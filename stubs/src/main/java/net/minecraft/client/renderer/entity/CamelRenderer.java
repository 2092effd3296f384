// Stand-in for Minecraft's CamelRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.CamelRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.camel.Camel;

/**
 * Adds no layers, so no saddle is submitted; Minecraft's CamelRenderer adds a saddle equipment
 * layer.
 */
public class CamelRenderer extends LivingEntityRenderer<Camel, CamelRenderState, EntityModel<CamelRenderState>> {
    public CamelRenderer(EntityRendererProvider.Context context) {
        super(context, new EntityModel<>(context.bakeLayer(ModelLayers.CAMEL)));
    }

    @Override
    public CamelRenderState createRenderState() {
        return new CamelRenderState();
    }

    @Override
    public void extractRenderState(Camel entity, CamelRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    public Identifier getTextureLocation(CamelRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/camel/camel.png");
    }
}
