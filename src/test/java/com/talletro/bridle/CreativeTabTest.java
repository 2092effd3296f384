/*
 * Builds the tools and utilities creative tab and checks both its normal and search listings. No
 * item whose registry path contains "harness" or "arnes" may appear. The saddle must be followed
 * directly by the bridle, the goggles and one blanket per dye color, in DyeColor order.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
    /**
     * Reduces stacks to their items, so listings compare by List equality and ignore counts.
     */
    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    @Test
    void tabsHideHarnessesAndListModItemsAfterTheSaddle() {
        // The instance itself is unused; it is created only for its setup.
        new TestGame();
        CreativeModeTab tools = CreativeModeTabs.buildTab(CreativeModeTabs.TOOLS_AND_UTILITIES);
        for (List<ItemStack> stacks : List.of(tools.getDisplayItems(), tools.getSearchTabDisplayItems())) {
            assertTrue(stacks.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath())
                    .noneMatch(path -> path.contains("harness") || path.contains("arnes")));
        }

        List<Item> expected = new ArrayList<>(List.of(Items.SADDLE, Bridle.BRIDLE_ITEM, Bridle.GOGGLES_ITEM));
        for (DyeColor color : DyeColor.values()) expected.add(Bridle.BLANKETS.get(color));
        for (List<ItemStack> stacks : List.of(tools.getDisplayItems(), tools.getSearchTabDisplayItems())) {
            List<Item> listed = items(stacks);
            // If the saddle were missing, indexOf would give -1 and subList would throw, failing
            // the test.
            int saddle = listed.indexOf(Items.SADDLE);
            assertEquals(expected, listed.subList(saddle, saddle + expected.size()));
        }
    }
}
