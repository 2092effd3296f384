/*
 * Sets up a mod that lets players equip mounts with bridles, goggles, dyed blankets, saddles and
 * armor. It registers the items and their body-slot equippable components, edits two creative
 * tabs, and registers the mount menu type and the network payloads. Each serverbound handler runs
 * on the server thread, resolves the mount by entity id, checks reach and (except unequip) that it
 * is an adult, then moves one item between the player's main hand and the mount. Bridle state
 * lives behind the BridleEquipment interface rather than a vanilla slot. It is pushed to tracking
 * clients through SyncBridlePayload whenever it changes and whenever a player starts tracking the
 * mount.
 */
package com.talletro.bridle;

import com.talletro.bridle.gui.BridleMountMenu;
import com.talletro.bridle.item.BridleItem;
import com.talletro.bridle.item.GogglesItem;
import com.talletro.bridle.mixin.common.AbstractChestedHorseAccessor;
import com.talletro.bridle.mixin.common.MenuTypeInvoker;
import com.talletro.bridle.network.EquipArmorPayload;
import com.talletro.bridle.network.EquipBlanketPayload;
import com.talletro.bridle.network.EquipBridlePayload;
import com.talletro.bridle.network.EquipSaddlePayload;
import com.talletro.bridle.network.RequestOpenMountInventoryPayload;
import com.talletro.bridle.network.SyncBridlePayload;
import com.talletro.bridle.network.UnequipPayload;
import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleMountHelper;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.animal.nautilus.AbstractNautilus;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The static item and menu fields stay null until onInitialize runs, so any code that reads them
 * must run after mod initialization.
 */
public class Bridle implements ModInitializer {
    public static final String MOD_ID = "bridle";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Assigned once in onInitialize; the creative tab callback also uses it as the insertion
     * anchor for the goggles.
     */
    public static Item BRIDLE_ITEM;
    public static Item GOGGLES_ITEM;
    /**
     * Filled with one registered blanket per DyeColor. The creative tab callback looks up every
     * colour from DyeColor.values(), so each colour needs an entry before the tab is built;
     * display order comes from the enum, not from this HashMap.
     */
    public static final Map<DyeColor, Item> BLANKETS = new HashMap<>();
    /**
     * Set in onInitialize from the MenuType invoker, then registered under the mod namespace; it
     * must exist before any client screen registration reads it.
     */
    public static MenuType<BridleMountMenu> BRIDLE_MOUNT_MENU_TYPE;

    @Override
    public void onInitialize() {
        // Build equippable component for bridle — body slot, restricted to supported entities
        ResourceKey<EquipmentAsset> bridleAsset = ResourceKey.create(
                EquipmentAssets.ROOT_ID,
                Identifier.fromNamespaceAndPath(MOD_ID, "bridle"));
        // The allowed-entity list limits which mobs may wear this body-slot item through the
        // equippable component: horse-family types and camels only.
        Equippable equippableComp = Equippable.builder(EquipmentSlot.BODY)
                .setAsset(bridleAsset)
                .setAllowedEntities(
                        EntityTypes.HORSE, EntityTypes.DONKEY, EntityTypes.MULE,
                        EntityTypes.SKELETON_HORSE, EntityTypes.ZOMBIE_HORSE,
                        EntityTypes.CAMEL, EntityTypes.CAMEL_HUSK)
                .build();
        // The registry key and the Properties id are built from the same identifier; stacksTo(1)
        // keeps one bridle per stack.
        BRIDLE_ITEM = Registry.register(BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath(MOD_ID, "bridle"),
                new BridleItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "bridle")))
                        .stacksTo(1)
                        .component(DataComponents.EQUIPPABLE, equippableComp)));

        // Goggles — equippable in body slot for happy ghast
        ResourceKey<EquipmentAsset> gogglesAsset = ResourceKey.create(
                EquipmentAssets.ROOT_ID,
                Identifier.fromNamespaceAndPath(MOD_ID, "goggles"));
        // Goggles and blankets both use the body slot and both allow HAPPY_GHAST, so a ghast can
        // wear only one of them through this component at a time.
        Equippable gogglesEquippable = Equippable.builder(EquipmentSlot.BODY)
                .setAsset(gogglesAsset)
                .setAllowedEntities(EntityTypes.HAPPY_GHAST)
                .build();
        GOGGLES_ITEM = Registry.register(BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath(MOD_ID, "goggles"),
                new GogglesItem(new Item.Properties()
                        .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "goggles")))
                        .stacksTo(1)
                        .component(DataComponents.EQUIPPABLE, gogglesEquippable)));

        // Colored blankets — body slot, for llama/trader llama/happy ghast
        for (DyeColor color : DyeColor.values()) {
            // For example, DyeColor.RED gives "red_blanket", which serves as the item id, the
            // Properties id and the equipment asset id alike.
            String name = color.getName() + "_blanket";
            ResourceKey<EquipmentAsset> asset = ResourceKey.create(
                    EquipmentAssets.ROOT_ID,
                    Identifier.fromNamespaceAndPath(MOD_ID, name));
            Equippable equippable = Equippable.builder(EquipmentSlot.BODY)
                    .setAsset(asset)
                    .setAllowedEntities(EntityTypes.LLAMA, EntityTypes.TRADER_LLAMA, EntityTypes.HAPPY_GHAST)
                    .build();
            // Blankets are plain Item instances; all their behaviour comes from the equippable
            // component.
            Item blanket = Registry.register(BuiltInRegistries.ITEM,
                    Identifier.fromNamespaceAndPath(MOD_ID, name),
                    new Item(new Item.Properties()
                            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, name)))
                            .stacksTo(1)
                            .component(DataComponents.EQUIPPABLE, equippable)));
            BLANKETS.put(color, blanket);
        }

        // Runs whenever the tab's contents are built: first it strips stacks, then it inserts the
        // mod's items.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register(entries -> {
            // Hide harness/arnes items
            entries.getDisplayStacks().removeIf(stack -> {
                // Filters on the registry path only, so any item from any namespace whose path
                // contains either substring is removed; a path such as "saddle" is kept.
                String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
                return path.contains("harness") || path.contains("arnes");
            });
            // The search list is filtered separately, because removing from the display list alone
            // would leave the items findable by search.
            entries.getSearchTabStacks().removeIf(stack -> {
                String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
                return path.contains("harness") || path.contains("arnes");
            });
            // Add our items next to saddle
            entries.insertAfter(Items.SADDLE, BRIDLE_ITEM);
            entries.insertAfter(BRIDLE_ITEM, GOGGLES_ITEM);
            // Tracks the last inserted item, so each blanket lands after the one before it rather
            // than all landing after the goggles.
            Item last = GOGGLES_ITEM;
            for (DyeColor color : DyeColor.values()) {
                Item blanket = BLANKETS.get(color);
                entries.insertAfter(last, blanket);
                last = blanket;
            }
        });

        // Also hide harness items in the Combat tab
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).register(entries -> {
            // Same substring filter as the tools tab; nothing is added to the combat tab.
            entries.getDisplayStacks().removeIf(stack -> {
                String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
                return path.contains("harness") || path.contains("arnes");
            });
            entries.getSearchTabStacks().removeIf(stack -> {
                String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
                return path.contains("harness") || path.contains("arnes");
            });
        });

        // Register menu type for mount inventory
        BRIDLE_MOUNT_MENU_TYPE = MenuTypeInvoker.bridle$create(BridleMountMenu::new, FeatureFlags.DEFAULT_FLAGS);
        // Registered as bridle:bridle_mount; openMountMenu opens menus of this type.
        Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath(MOD_ID, "bridle_mount"), BRIDLE_MOUNT_MENU_TYPE);

        // Register network payloads and packet receivers
        PayloadTypeRegistry.serverboundPlay().register(
                RequestOpenMountInventoryPayload.ID, RequestOpenMountInventoryPayload.CODEC);

        // Every receiver defers its work through server().execute, so the entity lookup and the
        // slot changes happen on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(RequestOpenMountInventoryPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                // getEntity yields no entity for an unknown or stale id, and the instanceof test
                // then fails, so such packets do nothing.
                var entity = context.player().level().getEntity(payload.entityId());
                // Baby mounts are rejected, and the player must be within reach before the menu
                // opens.
                if (entity instanceof LivingEntity mount && !mount.isBaby()
                        && isWithinReach(context.player(), mount)) {
                    openMountMenu(context.player(), mount);
                }
            });
        });

        // Equip/unequip payloads
        PayloadTypeRegistry.serverboundPlay().register(EquipSaddlePayload.ID, EquipSaddlePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(EquipSaddlePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                var entity = context.player().level().getEntity(payload.entityId());
                if (entity instanceof LivingEntity mount && !mount.isBaby()
                        && isWithinReach(context.player(), mount)) {
                    // Only the main hand is consulted; an item in the off hand is ignored.
                    ItemStack heldItem = context.player().getItemInHand(InteractionHand.MAIN_HAND);
                    ItemStack currentSaddle = mount.getItemBySlot(EquipmentSlot.SADDLE);
                    // Equips only into an empty saddle slot; an existing saddle is never swapped
                    // out.
                    if (BridleMountHelper.isSaddleItem(heldItem) && currentSaddle.isEmpty()) {
                        // The mount gets a one-item copy, and the held stack then shrinks by one
                        // unless the player is in instabuild mode. For example, holding 3 leaves
                        // 2, or still 3 in creative.
                        ItemStack toEquip = heldItem.copy();
                        toEquip.setCount(1);
                        mount.setItemSlot(EquipmentSlot.SADDLE, toEquip);
                        if (!context.player().getAbilities().instabuild) {
                            heldItem.shrink(1);
                        }
                        mount.playSound(SoundEvents.ARMOR_EQUIP_GENERIC.value(), 1.0F, 1.0F);
                    }
                }
            });
        });

        PayloadTypeRegistry.serverboundPlay().register(EquipBridlePayload.ID, EquipBridlePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(EquipBridlePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                var entity = context.player().level().getEntity(payload.entityId());
                if (entity instanceof LivingEntity mount && !mount.isBaby()
                        && isWithinReach(context.player(), mount)) {
                    ItemStack heldItem = context.player().getItemInHand(InteractionHand.MAIN_HAND);
                    // The accepted item depends on the mount type, tested in this order: happy
                    // ghast (goggles), nautilus (heart of the sea), then usesBridle (bridle). The
                    // first matching branch decides, so a ghast offered a bridle is refused, and a
                    // mount that matches no branch leaves canEquip false.
                    boolean isHappyGhast = mount instanceof HappyGhast;
                    boolean isNautilus = mount instanceof AbstractNautilus;

                    // Validate item matches entity type
                    boolean canEquip = false;
                    if (isHappyGhast) {
                        canEquip = BridleMountHelper.isGogglesItem(heldItem);
                    } else if (isNautilus) {
                        canEquip = heldItem.is(Items.HEART_OF_THE_SEA);
                    } else if (BridleMountHelper.usesBridle(mount)) {
                        canEquip = BridleMountHelper.isBridleItem(heldItem);
                    }
                    // Returning here ends only the queued lambda.
                    if (!canEquip) return;

                    // Goggles, heart of the sea and bridle all go into the same BridleEquipment
                    // slot. A mount that does not implement the interface gets nothing, even after
                    // its item passed validation.
                    if (mount instanceof BridleEquipment bridle) {
                        // Only an empty bridle slot is filled, so equipping never overwrites an
                        // existing item.
                        if (bridle.bridle$getBridleItem().isEmpty()) {
                            ItemStack toEquip = heldItem.copy();
                            toEquip.setCount(1);
                            bridle.bridle$setBridleItem(toEquip);
                            if (!context.player().getAbilities().instabuild) {
                                heldItem.shrink(1);
                            }
                            mount.playSound(SoundEvents.ARMOR_EQUIP_LEATHER.value(), 1.0F, 1.0F);
                            // Reads the stored stack back and sends it to every tracking client,
                            // so their renders match the server.
                            sendBridleSync(mount, bridle.bridle$getBridleItem());
                        }
                    }
                }
            });
        });

        PayloadTypeRegistry.serverboundPlay().register(EquipArmorPayload.ID, EquipArmorPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(EquipArmorPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                var entity = context.player().level().getEntity(payload.entityId());
                if (entity instanceof LivingEntity mount && !mount.isBaby()
                        && isWithinReach(context.player(), mount)) {
                    // Mounts without an armor slot are rejected before the held item is even
                    // examined.
                    if (!BridleMountHelper.hasArmorSlot(mount)) return;
                    ItemStack heldItem = context.player().getItemInHand(InteractionHand.MAIN_HAND);
                    if (!BridleMountHelper.isArmorItem(heldItem)) return;
                    // Armor shares the BODY slot with blankets and goggles, so only an empty body
                    // slot accepts it.
                    ItemStack currentArmor = mount.getItemBySlot(EquipmentSlot.BODY);
                    if (currentArmor.isEmpty()) {
                        ItemStack toEquip = heldItem.copy();
                        toEquip.setCount(1);
                        mount.setItemSlot(EquipmentSlot.BODY, toEquip);
                        if (!context.player().getAbilities().instabuild) {
                            heldItem.shrink(1);
                        }
                        mount.playSound(SoundEvents.ARMOR_EQUIP_GENERIC.value(), 1.0F, 1.0F);
                    }
                }
            });
        });

        PayloadTypeRegistry.serverboundPlay().register(EquipBlanketPayload.ID, EquipBlanketPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(EquipBlanketPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                var entity = context.player().level().getEntity(payload.entityId());
                if (entity instanceof LivingEntity mount && !mount.isBaby()
                        && isWithinReach(context.player(), mount)) {
                    boolean isHappyGhast = mount instanceof HappyGhast;
                    boolean isLlama = mount instanceof Llama;
                    // Only happy ghasts and Llama instances, including subclasses, take this body
                    // item.
                    if (!isHappyGhast && !isLlama) return;
                    ItemStack heldItem = context.player().getItemInHand(InteractionHand.MAIN_HAND);
                    // Which items count is decided by isHarnessItem; anything else leaves the
                    // mount unchanged.
                    if (!BridleMountHelper.isHarnessItem(heldItem)) return;
                    ItemStack currentBody = mount.getItemBySlot(EquipmentSlot.BODY);
                    if (currentBody.isEmpty()) {
                        ItemStack toEquip = heldItem.copy();
                        toEquip.setCount(1);
                        mount.setItemSlot(EquipmentSlot.BODY, toEquip);
                        if (!context.player().getAbilities().instabuild) {
                            heldItem.shrink(1);
                        }
                        mount.playSound(SoundEvents.ARMOR_EQUIP_LEATHER.value(), 1.0F, 1.0F);
                    }
                }
            });
        });

        // The sync payload is clientbound, unlike the others, and is registered here for
        // BridleClient's receiver.
        PayloadTypeRegistry.clientboundPlay().register(SyncBridlePayload.ID, SyncBridlePayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(UnequipPayload.ID, UnequipPayload.CODEC);
        // Each packet removes at most one item, in priority order body, bridle, saddle. For
        // example, a mount with armor and a saddle drops the armor on the first packet and the
        // saddle on the second.
        ServerPlayNetworking.registerGlobalReceiver(UnequipPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                var entity = context.player().level().getEntity(payload.entityId());
                if (entity instanceof LivingEntity mount && isWithinReach(context.player(), mount)) {
                    ItemStack removed = ItemStack.EMPTY;
                    // Body slot first (armor, harness or blanket)
                    if (BridleMountHelper.hasArmorSlot(mount) || mount instanceof HappyGhast
                            || mount instanceof Llama) {
                        // The body slot is checked only for mounts with an armor slot, happy
                        // ghasts and llamas.
                        ItemStack bodyItem = mount.getItemBySlot(EquipmentSlot.BODY);
                        if (!bodyItem.isEmpty()) {
                            // The stack is copied before the slot is cleared, so the dropped stack
                            // does not depend on what the slot held.
                            removed = bodyItem.copy();
                            mount.setItemSlot(EquipmentSlot.BODY, ItemStack.EMPTY);
                        }
                    }
                    // Then the bridle item
                    if (removed.isEmpty() && mount instanceof BridleEquipment bridle) {
                        ItemStack bridleItem = bridle.bridle$getBridleItem();
                        if (!bridleItem.isEmpty()) {
                            removed = bridleItem.copy();
                            bridle.bridle$setBridleItem(ItemStack.EMPTY);
                            // Tells tracking clients that the bridle is gone, since this slot is
                            // not synced by vanilla equipment handling.
                            sendBridleSync(mount, ItemStack.EMPTY);
                        }
                    }
                    // Finally saddle
                    if (removed.isEmpty()) {
                        ItemStack saddleItem = mount.getItemBySlot(EquipmentSlot.SADDLE);
                        if (!saddleItem.isEmpty()) {
                            removed = saddleItem.copy();
                            mount.setItemSlot(EquipmentSlot.SADDLE, ItemStack.EMPTY);
                        }
                    }
                    if (!removed.isEmpty()) {
                        // The removed item drops as a world item half a block above the mount's
                        // position.
                        mount.level().addFreshEntity(new ItemEntity(
                                mount.level(), mount.getX(), mount.getY() + 0.5, mount.getZ(), removed));
                        // The sound plays only when something was actually removed.
                        mount.playSound(SoundEvents.SHEEP_SHEAR, 1.0F, 1.0F);
                    }
                }
            });
        });

        // Sync bridle item when player starts tracking an entity
        EntityTrackingEvents.START_TRACKING.register((trackedEntity, player) -> {
            // Only a non-empty bridle is sent, so a newly tracking client gets no packet for a
            // mount without one.
            if (trackedEntity instanceof LivingEntity mount && mount instanceof BridleEquipment bridle) {
                ItemStack bridleItem = bridle.bridle$getBridleItem();
                if (!bridleItem.isEmpty()) {
                    ServerPlayNetworking.send(player, new SyncBridlePayload(mount.getId(), bridleItem));
                }
            }
        });
    }

    /**
     * Returns immediately on the client; the menu opens only from the server side.
     */
    public static void openMountMenu(Player player, LivingEntity mount) {
        if (player.level().isClientSide()) return;
        // Resolve chest container for any horse with a chest
        Container chestContainer = new SimpleContainer(0);
        if (mount instanceof AbstractChestedHorse chested && chested.hasChest()) {
            // The accessor exposes the horse's own inventory, so edits made in the menu go
            // straight into the horse.
            chestContainer = ((AbstractChestedHorseAccessor) chested).bridle$getInventory();
        }
        // Copied into a final local because the lambda cannot capture the reassigned variable.
        final Container finalChest = chestContainer;
        // The menu title is the mount's display name; openMenu builds the menu through the factory
        // with the player's new container id.
        player.openMenu(new SimpleMenuProvider(
                (syncId, inv, p) -> new BridleMountMenu(syncId, inv, mount, finalChest),
                mount.getDisplayName()));
    }

    private static boolean isWithinReach(Player player, Entity entity) {
        // Passes 3.0 as the extra distance allowed beyond the player's normal entity interaction
        // range.
        return player.canInteractWithEntity(entity, 3.0);
    }

    public static void sendBridleSync(LivingEntity mount, ItemStack bridleItem) {
        // A client-side call does nothing; only the server broadcasts.
        if (mount.level().isClientSide()) return;
        // A null stack is sent as EMPTY, so clients clear the bridle rather than receiving null.
        var pkt = new SyncBridlePayload(mount.getId(), bridleItem == null ? ItemStack.EMPTY : bridleItem);
        // Sends to the players currently tracking the mount, which may not include every player in
        // the world.
        for (var player : PlayerLookup.tracking(mount)) {
            ServerPlayNetworking.send(player, pkt);
        }
    }

}
