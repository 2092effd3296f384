// Stand-in for Minecraft's ZombieNautilusRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.NautilusRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilus;

public class ZombieNautilusRenderer extends LivingEntityRenderer<ZombieNautilus, NautilusRenderState, EntityModel<NautilusRenderState>> {
    public ZombieNautilusRenderer(EntityRendererProvider.Context context) {
        // A bare EntityModel, which in the game is abstract and cannot be built this way.
        super(context, new EntityModel<>(context.bakeLayer(ModelLayers.NAUTILUS)));
    }

    @Override
    public NautilusRenderState createRenderState() {
        return new NautilusRenderState();
    }

    @Override
    public void extractRenderState(ZombieNautilus entity, NautilusRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    public Identifier getTextureLocation(NautilusRenderState state) {
        return Identifier.withDefaultNamespace("textures/entity/nautilus/zombie_nautilus.png");
    }
}
