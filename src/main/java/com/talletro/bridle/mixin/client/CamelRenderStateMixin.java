/*
 * Gives camel render states a bridle stack slot, which renderer mixins fill during extraction and
 * the bridle layer reads.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.renderer.entity.state.CamelRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Mixin to add bridle item state to CamelRenderState for rendering.
 */
@Mixin(CamelRenderState.class)
public class CamelRenderStateMixin implements BridleRenderState {

    /**
     * EMPTY default keeps the getter non-null before anything is stored.
     */
    @Unique
    private ItemStack bridle$bridleItem = ItemStack.EMPTY;

    @Override
    public ItemStack bridle$getBridleItem() {
        return bridle$bridleItem;
    }

    @Override
    public void bridle$setBridleItem(ItemStack stack) {
        // Keeps the given reference; the camel mixins pass a copy.
        this.bridle$bridleItem = stack;
    }
}
