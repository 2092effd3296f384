// Stand-in for Minecraft's HorseRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.equine.Horse;

public class HorseRenderer extends AbstractHorseRenderer<Horse, HorseRenderState, EntityModel<HorseRenderState>> {
    public HorseRenderer(EntityRendererProvider.Context context) {
        super(context, new EntityModel<>(context.bakeLayer(ModelLayers.HORSE)));
    }

    @Override
    public HorseRenderState createRenderState() {
        return new HorseRenderState();
    }

    @Override
    public Identifier getTextureLocation(HorseRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/horse/horse_white.png");
    }
}
