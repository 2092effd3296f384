/*
 * Adds three per-state values to the nautilus render state: the bridle item, whether a player
 * rides, and whether the nautilus is tamed. NautilusRendererMixin sets all three on each
 * extraction. SimpleEquipmentLayerMixin combines the two flags to choose the mounted Heart of the
 * Sea asset. The defaults (empty, false, false) hold until the first extraction.
 */
package com.talletro.bridle.mixin.client;

import com.talletro.bridle.util.BridleRenderState;

import net.minecraft.client.renderer.entity.state.NautilusRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Adds bridle ItemStack storage to nautilus render state.
 */
@Mixin(NautilusRenderState.class)
public class NautilusRenderStateMixin implements BridleRenderState {
    @Unique
    private ItemStack bridle$bridleItem = ItemStack.EMPTY;

    @Override
    public ItemStack bridle$getBridleItem() {
        return bridle$bridleItem;
    }

    @Override
    public void bridle$setBridleItem(ItemStack stack) {
        this.bridle$bridleItem = stack;
    }

    @Unique
    private boolean bridle$playerMounted = false;

    @Override
    public boolean bridle$isPlayerMounted() {
        return bridle$playerMounted;
    }

    @Override
    public void bridle$setPlayerMounted(boolean isPlayerMounted) {
        this.bridle$playerMounted = isPlayerMounted;
    }

    /**
     * On its own, tamed does not select the mounted asset; it must be true together with the
     * player-mounted flag.
     */
    @Unique
    private boolean bridle$tamed = false;

    @Override
    public boolean bridle$isTamed() {
        return bridle$tamed;
    }

    @Override
    public void bridle$setTamed(boolean isTamed) {
        this.bridle$tamed = isTamed;
    }
}
