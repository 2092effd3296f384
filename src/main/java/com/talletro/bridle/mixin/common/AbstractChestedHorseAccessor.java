/*
 * Exposes AbstractHorse's inventory field as a SimpleContainer, so other code can read a horse's
 * container directly without reflection.
 */
package com.talletro.bridle.mixin.common;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractHorse.class)
public interface AbstractChestedHorseAccessor {
    @Accessor("inventory")
    SimpleContainer bridle$getInventory();
}
