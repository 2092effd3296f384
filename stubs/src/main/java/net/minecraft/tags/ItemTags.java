// Stand-in for Minecraft's ItemTags: the nautilus food tag (filled by Items).
package net.minecraft.tags;

import java.util.HashSet;

import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> NAUTILUS_FOOD = new TagKey<>(new HashSet<>());
}
