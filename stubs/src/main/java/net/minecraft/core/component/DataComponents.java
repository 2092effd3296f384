// Stand-in for Minecraft's DataComponents: the equippable component.
package net.minecraft.core.component;

import net.minecraft.world.item.equipment.Equippable;

public class DataComponents {
    public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>("equippable");
}
