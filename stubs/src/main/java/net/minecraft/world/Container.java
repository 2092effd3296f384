// Stand-in for Minecraft's Container: a fixed number of item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
    }

    default int getMaxStackSize() {
        return 99;
    }

    default void setChanged() {
    }

    /**
     * Always true here; Minecraft's Container leaves this abstract.
     */
    default boolean stillValid(Player player) {
        return true;
    }
}
