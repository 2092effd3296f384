/*
 * After AbstractHorseRenderer fills an equine render state, this mixin puts a copy of the horse's
 * bridle item on that state, but only when both the horse and the state carry the bridle
 * accessors.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.renderer.entity.AbstractHorseRenderer;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fills the bridle field of the equine render state for the horse, donkey/mule and undead horse renderers.
 */
@Mixin(AbstractHorseRenderer.class)
public class AbstractHorseRendererMixin {

    /**
     * Injected at RETURN, so the base extraction has already run before the bridle field is set.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/animal/equine/AbstractHorse;Lnet/minecraft/client/renderer/entity/state/EquineRenderState;F)V", at = @At("RETURN"))
    private void bridle$extractBridleState(AbstractHorse horse, EquineRenderState state, float partialTick, CallbackInfo ci) {
        // If either the horse or the state lacks the mixed-in interface, the state's bridle field
        // is left as it was.
        if (horse instanceof BridleEquipment bridleEntity && state instanceof BridleRenderState bridleState) {
            // copy() gives the state its own stack instead of sharing the entity's.
            bridleState.bridle$setBridleItem(bridleEntity.bridle$getBridleItem().copy());
        }
    }
}
