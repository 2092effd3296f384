/*
 * Adds two separate stack slots to happy ghast render states, one for the saddle and one for the
 * bridle, each exposed through its own interface.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleRenderState;
import com.talletro.bridle.util.HappyGhastSaddleRenderState;

import net.minecraft.client.renderer.entity.state.HappyGhastRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Mixin to add saddle and bridle item state to HappyGhastRenderState for rendering.
 */
@Mixin(HappyGhastRenderState.class)
public class HappyGhastRenderStateMixin implements HappyGhastSaddleRenderState, BridleRenderState {

    /**
     * Both slots default to EMPTY, so the getters do not return null before a setter runs.
     */
    @Unique
    private ItemStack bridle$saddleItem = ItemStack.EMPTY;

    @Unique
    private ItemStack bridle$bridleItem = ItemStack.EMPTY;

    @Override
    public ItemStack bridle$getSaddleItem() {
        return bridle$saddleItem;
    }

    @Override
    public void bridle$setSaddleItem(ItemStack stack) {
        // Keeps the reference as given; nothing here copies.
        this.bridle$saddleItem = stack;
    }

    @Override
    public ItemStack bridle$getBridleItem() {
        return bridle$bridleItem;
    }

    @Override
    public void bridle$setBridleItem(ItemStack stack) {
        // Independent of the saddle slot.
        this.bridle$bridleItem = stack;
    }
}
