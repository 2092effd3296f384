// Stand-in for Minecraft's EquipmentAsset: the kind of thing an equipment asset key names.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
