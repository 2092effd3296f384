// Stand-in for Minecraft's CamelHuskRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.CamelRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.camel.Camel;

public class CamelHuskRenderer extends CamelRenderer {
    public CamelHuskRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void extractRenderState(Camel entity, CamelRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    public Identifier getTextureLocation(CamelRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/camel/camel_husk.png");
    }
}
