// Stand-in for Minecraft's UndeadHorseRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

/**
 * Ignores the saddle layer type and model and adds no layer, unlike Minecraft's
 * UndeadHorseRenderer, which draws a saddle equipment layer.
 */
public class UndeadHorseRenderer extends AbstractHorseRenderer<AbstractHorse, EquineRenderState, EntityModel<EquineRenderState>> {
    public UndeadHorseRenderer(EntityRendererProvider.Context context, EquipmentClientInfo.LayerType saddleLayer, ModelLayerLocation saddleModel, Type adultType, Type babyType) {
        super(context, new EntityModel<>(context.bakeLayer(ModelLayers.HORSE)), adultType.texture, babyType.texture);
    }

    @Override
    public EquineRenderState createRenderState() {
        return new EquineRenderState();
    }

    public enum Type {
        SKELETON("textures/entity/horse/skeleton.png"),
        SKELETON_BABY("textures/entity/horse/skeleton_baby.png"),
        ZOMBIE("textures/entity/horse/zombie.png"),
        ZOMBIE_BABY("textures/entity/horse/zombie_baby.png");

        private final Identifier texture;

        Type(String texture) {
            this.texture = Identifier.withDefaultNamespace(texture);
        }
    }
}
