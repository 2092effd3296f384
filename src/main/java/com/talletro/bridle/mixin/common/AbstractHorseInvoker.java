/*
 * Exposes AbstractHorse's doPlayerRide so other mixins can mount a player on an untamed horse
 * directly, as HorseFamilyMountWithItemMixin does.
 */
package com.talletro.bridle.mixin.common;

import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractHorse.class)
public interface AbstractHorseInvoker {
    @Invoker("doPlayerRide")
    void bridle$doPlayerRide(Player player);
}
