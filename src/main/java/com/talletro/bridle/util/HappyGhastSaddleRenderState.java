package com.talletro.bridle.util;

import net.minecraft.world.item.ItemStack;

/**
 * Getter and setter pair for a happy ghast's saddle ItemStack.
 */
public interface HappyGhastSaddleRenderState {
    ItemStack bridle$getSaddleItem();
    void bridle$setSaddleItem(ItemStack stack);
}
