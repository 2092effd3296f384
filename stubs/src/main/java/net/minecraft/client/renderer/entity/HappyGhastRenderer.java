// Stand-in for Minecraft's HappyGhastRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.HappyGhastRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;

/**
 * Adds no layers, so the copied body item is never submitted; Minecraft's renderer draws it as an
 * equipment layer.
 */
public class HappyGhastRenderer extends LivingEntityRenderer<HappyGhast, HappyGhastRenderState, EntityModel<HappyGhastRenderState>> {
    public HappyGhastRenderer(EntityRendererProvider.Context context) {
        super(context, new EntityModel<>(context.bakeLayer(ModelLayers.HAPPY_GHAST)));
    }

    @Override
    public HappyGhastRenderState createRenderState() {
        return new HappyGhastRenderState();
    }

    @Override
    public void extractRenderState(HappyGhast entity, HappyGhastRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.bodyItem = entity.getItemBySlot(EquipmentSlot.BODY).copy();
    }

    @Override
    public Identifier getTextureLocation(HappyGhastRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/ghast/happy_ghast.png");
    }
}
