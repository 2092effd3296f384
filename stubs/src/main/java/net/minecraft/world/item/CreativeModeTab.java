// Stand-in for Minecraft's CreativeModeTab: its display list and its search list.
package net.minecraft.world.item;

import java.util.List;

public class CreativeModeTab {
    private final List<ItemStack> displayItems;
    private final List<ItemStack> searchTabDisplayItems;

    /**
     * Takes ready lists; Minecraft's tab fills its own contents instead.
     */
    public CreativeModeTab(List<ItemStack> displayItems, List<ItemStack> searchTabDisplayItems) {
        this.displayItems = displayItems;
        this.searchTabDisplayItems = searchTabDisplayItems;
    }

    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }

    public List<ItemStack> getSearchTabDisplayItems() {
        return searchTabDisplayItems;
    }
}
