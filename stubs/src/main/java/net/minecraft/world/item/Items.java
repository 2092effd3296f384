// Stand-in for Minecraft's Items: the vanilla items the mod and its tests touch.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    /**
     * Without allowed entities, the saddle fits every entity type here; the game limits it to a
     * tag.
     */
    public static final Item SADDLE = register("saddle", equippable(EquipmentSlot.SADDLE, "saddle"));
    public static final Item SHEARS = register("shears", new Item.Properties().stacksTo(1));
    public static final Item HEART_OF_THE_SEA = register("heart_of_the_sea", new Item.Properties());
    public static final Item CHEST = register("chest", new Item.Properties());
    public static final Item WHEAT = register("wheat", new Item.Properties());
    public static final Item APPLE = register("apple", new Item.Properties());
    public static final Item COD = register("cod", new Item.Properties());
    public static final Item LEATHER_HORSE_ARMOR = register("leather_horse_armor",
            equippable(EquipmentSlot.BODY, "leather", EntityTypes.HORSE, EntityTypes.ZOMBIE_HORSE));
    public static final Item DIAMOND_HORSE_ARMOR = register("diamond_horse_armor",
            equippable(EquipmentSlot.BODY, "diamond", EntityTypes.HORSE, EntityTypes.ZOMBIE_HORSE));
    public static final Item IRON_NAUTILUS_ARMOR = register("iron_nautilus_armor",
            equippable(EquipmentSlot.BODY, "iron", EntityTypes.NAUTILUS, EntityTypes.ZOMBIE_NAUTILUS));
    public static final Item WHITE_HARNESS = register("white_harness",
            equippable(EquipmentSlot.BODY, "white_harness", EntityTypes.HAPPY_GHAST));
    public static final Item BLACK_HARNESS = register("black_harness",
            equippable(EquipmentSlot.BODY, "black_harness", EntityTypes.HAPPY_GHAST));
    /**
     * Every equippable here stacks to 1, carpets included, though the game's carpets stack to 64.
     */
    public static final Item WHITE_CARPET = register("white_carpet",
            equippable(EquipmentSlot.BODY, "white_carpet", EntityTypes.LLAMA, EntityTypes.TRADER_LLAMA));

    static {
        // The tag's values are filled in code here, rather than from data as the game's tags are.
        ItemTags.NAUTILUS_FOOD.values().add(COD);
    }

    private static Item.Properties equippable(EquipmentSlot slot, String asset, EntityType<?>... allowed) {
        Equippable.Builder builder = Equippable.builder(slot)
                .setAsset(ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.withDefaultNamespace(asset)));
        if (allowed.length > 0) builder.setAllowedEntities(allowed);
        return new Item.Properties().stacksTo(1).component(DataComponents.EQUIPPABLE, builder.build());
    }

    private static Item register(String name, Item.Properties properties) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.ITEM, id, new Item(properties.setId(ResourceKey.create(Registries.ITEM, id))));
    }
}
