/*
 * Applies an empty mixin to LivingEntity; it adds no fields or methods.
 */
package com.talletro.bridle.mixin.common;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LivingEntity.class)
public class BridleControlMixin {
}
