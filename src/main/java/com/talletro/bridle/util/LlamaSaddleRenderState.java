package com.talletro.bridle.util;

import net.minecraft.world.item.ItemStack;

/**
 * Getter and setter pair for a llama's saddle ItemStack.
 */
public interface LlamaSaddleRenderState {
    ItemStack bridle$getSaddleItem();
    void bridle$setSaddleItem(ItemStack stack);
}
