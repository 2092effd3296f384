// Stand-in for Minecraft's AbstractHorseRenderer: the base of the horse, donkey/mule and undead horse renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

public abstract class AbstractHorseRenderer<T extends AbstractHorse, S extends EquineRenderState, M extends EntityModel<? super S>>
        extends LivingEntityRenderer<T, S, M> {
    private final Identifier adultTexture;
    private final Identifier babyTexture;

    protected AbstractHorseRenderer(EntityRendererProvider.Context context, M model, Identifier adultTexture, Identifier babyTexture) {
        super(context, model);
        this.adultTexture = adultTexture;
        this.babyTexture = babyTexture;
    }

    @Override
    public Identifier getTextureLocation(S state) {
        return state.isBaby ? babyTexture : adultTexture;
    }

    @Override
    public void extractRenderState(T horse, S state, float partialTick) {
        // Sets no horse fields, unlike the game, which copies the saddle and animation values
        // here.
        super.extractRenderState(horse, state, partialTick);
    }
}
