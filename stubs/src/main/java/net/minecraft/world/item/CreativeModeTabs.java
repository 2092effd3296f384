// Stand-in for Minecraft's CreativeModeTabs: builds a tab's lists, then lets the mods' listeners change them.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
    }

    public static CreativeModeTab buildTab(ResourceKey<CreativeModeTab> key) {
        // Any key other than tools and utilities gets the combat items here, unlike the game's
        // many separate tabs.
        List<Item> items = key == TOOLS_AND_UTILITIES
                ? List.of(Items.SHEARS, Items.SADDLE, Items.WHITE_HARNESS, Items.BLACK_HARNESS)
                : List.of(Items.LEATHER_HORSE_ARMOR, Items.DIAMOND_HORSE_ARMOR, Items.IRON_NAUTILUS_ARMOR);
        List<ItemStack> display = new ArrayList<>();
        items.forEach(item -> display.add(new ItemStack(item)));
        List<ItemStack> search = new ArrayList<>(display);
        FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput(display, search);
        CreativeModeTabEvents.modifyOutputEvent(key).listeners().forEach(listener -> listener.modifyOutput(output));
        return new CreativeModeTab(display, search);
    }
}
