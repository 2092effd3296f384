// Stand-in for Fabric API's creative tab output: a tab's display and search lists, open to change.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FabricCreativeModeTabOutput {
    private final List<ItemStack> displayStacks;
    private final List<ItemStack> searchTabStacks;

    public FabricCreativeModeTabOutput(List<ItemStack> displayStacks, List<ItemStack> searchTabStacks) {
        this.displayStacks = displayStacks;
        this.searchTabStacks = searchTabStacks;
    }

    public List<ItemStack> getDisplayStacks() {
        return displayStacks;
    }

    public List<ItemStack> getSearchTabStacks() {
        return searchTabStacks;
    }

    /** Puts the item right after {@code after} in both lists, or at the end of a list that lacks it. */
    public void insertAfter(Item after, Item item) {
        for (List<ItemStack> stacks : List.of(displayStacks, searchTabStacks)) {
            int index = stacks.size();
            for (int i = 0; i < stacks.size(); i++) {
                if (stacks.get(i).is(after)) index = i + 1;
            }
            stacks.add(index, new ItemStack(item));
        }
    }
}
