// Stand-in for Minecraft's EquipmentClientInfo: the equipment layer types.
package net.minecraft.client.resources.model;

public class EquipmentClientInfo {
    public enum LayerType {
        HORSE_SADDLE, DONKEY_SADDLE, MULE_SADDLE, SKELETON_HORSE_SADDLE, ZOMBIE_HORSE_SADDLE, CAMEL_SADDLE, CAMEL_HUSK_SADDLE,
        LLAMA_BODY, HAPPY_GHAST_BODY, NAUTILUS_SADDLE
    }
}
