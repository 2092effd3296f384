// Stand-in for Minecraft's HorseRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.equine.Horse;

/**
 * Every horse gets the white texture; Minecraft picks one by the horse's variant.
 */
public class HorseRenderer extends AbstractHorseRenderer<Horse, HorseRenderState, EntityModel<HorseRenderState>> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/horse/horse_white.png");

    public HorseRenderer(EntityRendererProvider.Context context) {
        super(context, new EntityModel<>(context.bakeLayer(ModelLayers.HORSE)), TEXTURE, TEXTURE);
    }

    @Override
    public HorseRenderState createRenderState() {
        return new HorseRenderState();
    }
}
