/*
 * Accessors for a bridle stack plus mounted and tamed flags; the flag defaults read false and
 * ignore writes unless an implementer overrides them.
 */
package com.talletro.bridle.util;

import net.minecraft.world.item.ItemStack;

public interface BridleRenderState {
    ItemStack bridle$getBridleItem();
    void bridle$setBridleItem(ItemStack stack);
    
    default boolean bridle$isPlayerMounted() { return false; }
    default void bridle$setPlayerMounted(boolean mounted) {}

    default boolean bridle$isTamed() { return false; }
    default void bridle$setTamed(boolean tamed) {}
}
