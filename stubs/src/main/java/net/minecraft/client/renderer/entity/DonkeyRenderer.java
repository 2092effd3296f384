// Stand-in for Minecraft's DonkeyRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;

/**
 * Ignores the saddle layer type and model and adds no layer, unlike Minecraft's DonkeyRenderer,
 * which draws a saddle equipment layer.
 */
public class DonkeyRenderer<T extends AbstractChestedHorse> extends AbstractHorseRenderer<T, EquineRenderState, EntityModel<EquineRenderState>> {
    public DonkeyRenderer(EntityRendererProvider.Context context, EquipmentClientInfo.LayerType saddleLayer, ModelLayerLocation saddleModel, Type adultType, Type babyType) {
        super(context, new EntityModel<>(context.bakeLayer(ModelLayers.HORSE)), adultType.texture, babyType.texture);
    }

    @Override
    public EquineRenderState createRenderState() {
        return new EquineRenderState();
    }

    public enum Type {
        DONKEY("textures/entity/horse/donkey.png"),
        DONKEY_BABY("textures/entity/horse/donkey_baby.png"),
        MULE("textures/entity/horse/mule.png"),
        MULE_BABY("textures/entity/horse/mule_baby.png");

        private final Identifier texture;

        Type(String texture) {
            this.texture = Identifier.withDefaultNamespace(texture);
        }
    }
}
