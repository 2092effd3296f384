/*
 * Gives the llama render state a saddle slot that LlamaRendererMixin fills on each extraction and
 * its saddle layer reads.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.LlamaSaddleRenderState;

import net.minecraft.client.renderer.entity.state.LlamaRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds saddle ItemStack storage to llama render state.
 */
@Mixin(LlamaRenderState.class)
public class LlamaRenderStateMixin implements LlamaSaddleRenderState {
    /**
     * Starts as the empty stack, so the getter never yields null before the first extraction.
     */
    @Unique
    private ItemStack bridle$saddleItem = ItemStack.EMPTY;

    @Override
    public ItemStack bridle$getSaddleItem() {
        return bridle$saddleItem;
    }

    @Override
    public void bridle$setSaddleItem(ItemStack stack) {
        // Keeps the reference as given; the renderer passes in a copy.
        this.bridle$saddleItem = stack;
    }
}
