/*
 * Exercises the mod's mount menu end to end. The menu opens by ctrl or shift right-click, or by
 * the inventory key while riding. Server and client menus must match slot for slot. Babies, far
 * mounts and mounts with another rider are refused. Items move by click and shift-click into the
 * mount's own gear and chest. The layout helper turns a menu into a short string, so server menus,
 * client menus and expected layouts all compare as plain strings.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talletro.bridle.gui.BridleMountMenu;
import com.talletro.bridle.gui.BridleMountScreen;
import com.talletro.bridle.mixin.common.AbstractChestedHorseAccessor;
import com.talletro.bridle.network.RequestOpenMountInventoryPayload;
import com.talletro.bridle.util.BridleEquipment;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.PlayPayloadHandler;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import net.minecraft.world.entity.animal.equine.Donkey;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class MountInventoryTest {
    /** The menu's slots in order: mount slots as "icon@y", runs of chest and player slots, and the chest's columns. */
    static String layout(AbstractContainerMenu menu) {
        List<String> out = new ArrayList<>();
        String last = "";
        int run = 0;
        // Consecutive slots of the same kind are run-length encoded: a run of 36 player slots
        // becomes inv*36, while a single mount slot keeps its bare name.
        for (Slot slot : menu.slots) {
            // Slots with an empty-slot icon are mount slots, named from the icon path with its
            // leading part cut off plus their y; all others count as inv or chest by their
            // container.
            String t = slot.getNoItemIcon() != null ? slot.getNoItemIcon().getPath().substring(15) + "@" + slot.y
                    : slot.container instanceof Inventory ? "inv" : "chest";
            // A run is written only when the kind changes, so the final run needs the line after
            // the loop.
            if (!t.equals(last) && run > 0) out.add(run > 1 ? last + "*" + run : last);
            run = t.equals(last) ? run + 1 : 1;
            last = t;
        }
        // The final run always gets *n, even a run of 1; an empty menu would give *0.
        out.add(last + "*" + run);
        // The column count is the number of distinct x positions among the chest slots; 15 chest
        // slots in 3 rows give cols=5.
        long cols = menu.slots.stream().filter(s -> s.getNoItemIcon() == null && !(s.container instanceof Inventory)).mapToInt(s -> s.x).distinct().count();
        return String.join(" ", out) + (cols > 0 ? " cols=" + cols : "");
    }

    /** A saddled mount; chest > 0 gives it a chest, and a llama that strength. */
    static <T extends LivingEntity> T mount(TestGame game, EntityType<T> type, int chest) {
        T mount = game.spawn(type);
        mount.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.SADDLE));
        // A llama's strength is the chest value, with a minimum of 1 even when it has no chest.
        if (mount instanceof Llama llama) llama.setStrength(Math.max(chest, 1));
        // The cast holds only for chested mounts, so passing chest > 0 for a horse would throw.
        if (chest > 0) ((AbstractChestedHorse) mount).setChest(true);
        return mount;
    }

    static void click(TestGame game, int slot, ClickType type) {
        // Clicks are made on the client's open menu, by its container id, with button 0.
        game.client.gameMode.handleInventoryMouseClick(game.client.player.containerMenu.containerId, slot, 0, type, game.client.player);
    }

    @Test
    void ctrlOrShiftRightClickOpensTheSameMenuAndItsScreen() {
        // Each modifier gets a fresh game: first the key set by the ctrl flag, then shift, each
        // without the other.
        for (boolean ctrl : new boolean[] {true, false}) {
            TestGame game = new TestGame();
            Horse horse = game.spawn(EntityTypes.HORSE);
            game.client.getWindow().setKeyDown(341, ctrl);
            game.client.player.setShiftKeyDown(!ctrl);
            game.rightClick(horse);
            BridleMountMenu server = (BridleMountMenu) game.player.containerMenu;
            BridleMountMenu client = (BridleMountMenu) game.client.player.containerMenu;
            assertSame(horse, server.mountEntity);
            assertSame(game.onClient(horse), client.mountEntity);
            // Both sides share the container id and layout, so slot indexes mean the same to
            // server and client.
            assertEquals(server.containerId, client.containerId);
            assertEquals(layout(server), layout(client));
            BridleMountScreen screen = assertInstanceOf(BridleMountScreen.class, game.client.screen);
            assertSame(client, screen.getMenu());
            assertEquals(horse.getDisplayName(), screen.getTitle());
        }
    }

    @Test
    void whileRidingCtrlClickBuildsTheClickedMountsMenuAndThenTheInventoryKeyTheRiddenOnes() {
        TestGame game = new TestGame();
        Horse horse = mount(game, EntityTypes.HORSE, 0);
        Donkey donkey = mount(game, EntityTypes.DONKEY, 1);
        // Moved 3 blocks away but still within reach, so the clicked donkey differs from the
        // ridden horse.
        donkey.setPos(3, 0, 0);
        game.player.startRiding(horse);
        BridleMountMenu client = game.openMountMenu(donkey, false);
        assertSame(donkey, ((BridleMountMenu) game.player.containerMenu).mountEntity);
        assertSame(game.onClient(donkey), client.mountEntity);
        // There are 53 slots because the donkey is opened unridden: 2 mount slots, 15 chest slots
        // and 36 player slots.
        assertEquals(53, client.slots.size());
        assertEquals(layout(game.player.containerMenu), layout(client));

        game.client.player.closeContainer();
        game.client.pressInventoryKey();
        client = (BridleMountMenu) game.client.player.containerMenu;
        assertSame(horse, ((BridleMountMenu) game.player.containerMenu).mountEntity);
        assertSame(game.onClient(horse), client.mountEntity);
        // The ridden horse's menu has 38 slots: the saddle slot is left out, leaving bridle, armor
        // and 36 player slots.
        assertEquals(38, client.slots.size());
        assertEquals(layout(game.player.containerMenu), layout(client));
    }

    @Test
    @SuppressWarnings("unchecked")
    void ctrlRightClickLeavesTheClickToVanillaWhenTheServerHasNoRequestChannel() {
        TestGame game = new TestGame();
        Horse horse = mount(game, EntityTypes.HORSE, 0);
        // Cleared first, so only this click could set it.
        BridleClient.clientMount = null;
        // Removing the server receiver leaves the request channel unknown; it is put back in
        // finally, so later tests keep it.
        PlayPayloadHandler<?> receiver = ServerPlayNetworking.unregisterGlobalReceiver(RequestOpenMountInventoryPayload.ID.id());
        try {
            game.openMountMenu(horse, false);
        } finally {
            ServerPlayNetworking.registerGlobalReceiver(RequestOpenMountInventoryPayload.ID, (PlayPayloadHandler<RequestOpenMountInventoryPayload>) receiver);
        }
        assertNull(BridleClient.clientMount);
        assertSame(horse, game.player.getVehicle()); // vanilla's right-click mounts the saddled horse
    }

    @Test
    void noMenuForABabyAMountOutOfReachOrOneRiddenBySomeoneElse() {
        for (String why : List.of("baby", "far", "ridden")) {
            TestGame game = new TestGame();
            Horse horse = game.spawn(EntityTypes.HORSE);
            switch (why) {
                case "baby" -> horse.setBaby(true);
                case "far" -> horse.setPos(10, 0, 0);
                // Any other reason means ridden: a cow is put on the horse first.
                default -> game.spawn(EntityTypes.COW).startRiding(horse);
            }
            game.openMountMenu(horse, false);
            // a client that skips its own baby check still gets nothing from the server
            if (horse.isBaby()) ClientPlayNetworking.send(new RequestOpenMountInventoryPayload(horse.getId()));
            assertNull(game.player.containerMenu, why);
            assertNull(game.client.screen, why);
        }
    }

    @Test
    void inventoryKeyWhileRidingOpensTheMountMenuButNotOnACow() {
        TestGame game = new TestGame();
        HappyGhast ghast = mount(game, EntityTypes.HAPPY_GHAST, 0);
        // The helper saddles the ghast, so riding succeeds.
        assertTrue(game.player.startRiding(ghast));
        game.server.sync();
        game.client.pressInventoryKey();
        assertSame(ghast, ((BridleMountMenu) game.player.containerMenu).mountEntity);
        // The client menu reports isMounted when it is opened while riding.
        assertTrue(((BridleMountMenu) game.client.player.containerMenu).isMounted);
        assertInstanceOf(BridleMountScreen.class, game.client.screen);

        game.client.player.closeContainer();
        // Riding a cow instead, the inventory key falls back to the vanilla inventory screen, with
        // no server menu.
        game.player.startRiding(game.spawn(EntityTypes.COW));
        game.server.sync();
        game.client.pressInventoryKey();
        assertNull(game.player.containerMenu);
        assertInstanceOf(InventoryScreen.class, game.client.screen);
    }

    @Test
    void menuLayoutPerMountRiddenOrNot() {
        // chest is the chest flag or llama strength passed to mount, riding chooses how the menu
        // is opened, and layout is the expected string.
        record Case(EntityType<? extends LivingEntity> type, int chest, boolean riding, String layout) {
        }
        // While riding, the saddle slot disappears and the other mount slots move up 18 in y. A
        // llama's chest has 3 slots per point of strength, in as many columns, while a donkey or
        // mule gets 15 slots in 5 columns.
        for (Case c : List.of(
                new Case(EntityTypes.HORSE, 0, false, "saddle@18 bridle@36 horse_armor@54 inv*36"),
                new Case(EntityTypes.HORSE, 0, true, "bridle@18 horse_armor@36 inv*36"),
                new Case(EntityTypes.DONKEY, 1, false, "saddle@18 bridle@36 chest*15 inv*36 cols=5"),
                new Case(EntityTypes.MULE, 1, true, "bridle@18 chest*15 inv*36 cols=5"),
                new Case(EntityTypes.LLAMA, 4, false, "saddle@18 blanket@36 chest*12 inv*36 cols=4"),
                new Case(EntityTypes.LLAMA, 1, true, "blanket@18 chest*3 inv*36 cols=1"),
                new Case(EntityTypes.CAMEL, 0, true, "bridle@18 inv*36"),
                new Case(EntityTypes.NAUTILUS, 0, false, "saddle@18 heart_of_the_sea@36 nautilus_armor@54 inv*36"),
                new Case(EntityTypes.HAPPY_GHAST, 0, false, "saddle@18 goggles@36 blanket@54 inv*36"),
                new Case(EntityTypes.HAPPY_GHAST, 0, true, "goggles@18 blanket@36 inv*36"))) {
            TestGame game = new TestGame();
            BridleMountMenu client = game.openMountMenu(mount(game, c.type, c.chest), c.riding);
            assertEquals(c.layout, layout(game.player.containerMenu), c.toString());
            assertEquals(c.layout, layout(client), c.toString());
        }
    }

    @Test
    void mountSlotsTakeOnlyTheirItemsOneAtATimeIntoTheMountItself() {
        Item blanket = Bridle.BLANKETS.get(DyeColor.WHITE);
        // slot 0 saddle, 1 bridle / goggles / heart of the sea, 2 armor / body; where: -1 refused, else saddle, bridle, body
        record Case(EntityType<? extends LivingEntity> type, int slot, Item item, int count, int where) {
        }
        // A count above 1 checks that a slot takes a single item: five hearts put one in the
        // bridle field and leave four carried.
        for (Case c : List.of(
                new Case(EntityTypes.NAUTILUS, 1, Items.HEART_OF_THE_SEA, 5, 1),
                new Case(EntityTypes.NAUTILUS, 0, Items.HEART_OF_THE_SEA, 5, -1),
                new Case(EntityTypes.NAUTILUS, 2, Items.IRON_NAUTILUS_ARMOR, 1, 2),
                new Case(EntityTypes.HORSE, 0, Items.SADDLE, 1, 0),
                new Case(EntityTypes.HORSE, 1, Bridle.GOGGLES_ITEM, 1, -1),
                new Case(EntityTypes.HORSE, 1, Bridle.BRIDLE_ITEM, 1, 1),
                new Case(EntityTypes.HORSE, 2, blanket, 1, -1),
                new Case(EntityTypes.HAPPY_GHAST, 1, Bridle.GOGGLES_ITEM, 1, 1),
                new Case(EntityTypes.HAPPY_GHAST, 2, blanket, 1, 2),
                new Case(EntityTypes.HAPPY_GHAST, 2, Items.DIAMOND_HORSE_ARMOR, 1, -1))) {
            TestGame game = new TestGame();
            LivingEntity mount = game.spawn(c.type);
            game.hold(c.item, c.count);
            game.openMountMenu(mount, false);
            // Picks up from the first of the last nine slots, the hotbar, and then clicks the
            // target mount slot.
            int hotbar = game.player.containerMenu.slots.size() - 9;
            click(game, hotbar, ClickType.PICKUP);
            click(game, c.slot, ClickType.PICKUP);
            List<ItemStack> worn = List.of(mount.getItemBySlot(EquipmentSlot.SADDLE),
                    ((BridleEquipment) mount).bridle$getBridleItem(), mount.getItemBySlot(EquipmentSlot.BODY));
            for (int i = 0; i < 3; i++) {
                // Only the expected place gets exactly one item; the other two stay empty.
                assertEquals(i == c.where ? 1 : 0, worn.get(i).getCount(), c + " slot " + i);
            }
            // A refused item stays fully on the cursor; an accepted one leaves count minus 1
            // carried.
            assertEquals(c.where < 0 ? c.count : c.count - 1, game.player.containerMenu.getCarried().getCount(), c.toString());
        }
    }

    @Test
    void shiftClickMovesBetweenMountChestInventoryAndHotbar() {
        TestGame game = new TestGame();
        Inventory inv = game.player.getInventory();
        inv.setItem(0, new ItemStack(Items.SADDLE));
        inv.setItem(9, new ItemStack(Items.WHEAT, 10));
        Horse horse = game.spawn(EntityTypes.HORSE);
        game.openMountMenu(horse, false); // 0-2 horse, 3-29 inventory, 30-38 hotbar; wheat fits no horse slot
        // hotbar -> mount; mount -> inventory from the hotbar's end; inventory -> hotbar; hotbar -> inventory
        click(game, 30, ClickType.QUICK_MOVE);
        assertTrue(horse.getItemBySlot(EquipmentSlot.SADDLE).is(Items.SADDLE));
        click(game, 0, ClickType.QUICK_MOVE);
        assertTrue(horse.getItemBySlot(EquipmentSlot.SADDLE).isEmpty());
        assertTrue(inv.getItem(8).is(Items.SADDLE));
        // Menu slot 3 is inventory index 9, so the wheat moves to hotbar index 0. Menu slot 30 is
        // index 0, which sends it back to index 9.
        click(game, 3, ClickType.QUICK_MOVE);
        assertEquals(10, inv.getItem(0).getCount());
        click(game, 30, ClickType.QUICK_MOVE);
        assertEquals(10, inv.getItem(9).getCount());

        Donkey donkey = mount(game, EntityTypes.DONKEY, 1);
        game.openMountMenu(donkey, false); // 0-1 donkey, 2-16 chest, 17-43 inventory, 44-52 hotbar: inventory -> chest -> hotbar
        // Menu slot 17 is inventory index 9, holding the wheat, which goes into the chest's first
        // slot.
        click(game, 17, ClickType.QUICK_MOVE);
        assertEquals(10, ((AbstractChestedHorseAccessor) donkey).bridle$getInventory().getItem(0).getCount());
        // Moved back out of chest slot 2, the wheat lands at hotbar index 7, because index 8 still
        // holds the saddle.
        click(game, 2, ClickType.QUICK_MOVE);
        assertEquals(10, inv.getItem(7).getCount());

        // a bridle and the wheat put into the chest show in the reopened client menu; the bridle clicked from there reaches the client's donkey
        game.hold(Bridle.BRIDLE_ITEM, 1);
        // Menu slot 44 is hotbar index 0, holding the bridle, which goes to chest slot 3. Slot 51,
        // hotbar index 7, then sends the wheat into chest slot 2 ahead of it.
        click(game, 44, ClickType.PICKUP);
        click(game, 3, ClickType.PICKUP);
        click(game, 51, ClickType.QUICK_MOVE);
        // Reopening builds a fresh client menu, so the chest contents it shows come from the
        // server.
        game.client.player.closeContainer();
        BridleMountMenu client = game.openMountMenu(donkey, false);
        assertEquals("[10 minecraft:wheat, 1 bridle:bridle]", List.of(client.slots.get(2).getItem(), client.slots.get(3).getItem()).toString());
        click(game, 3, ClickType.PICKUP);
        click(game, 1, ClickType.PICKUP);
        assertTrue(((BridleEquipment) donkey).bridle$getBridleItem().is(Bridle.BRIDLE_ITEM));
        assertTrue(((BridleEquipment) game.onClient(donkey)).bridle$getBridleItem().is(Bridle.BRIDLE_ITEM));
    }

    @Test
    void menuClosesWhenItsRiderGetsOffOrSomeoneElseGetsOn() {
        for (boolean riding : new boolean[] {true, false}) {
            TestGame game = new TestGame();
            Horse horse = game.spawn(EntityTypes.HORSE);
            game.openMountMenu(horse, riding);
            // One tick runs first with the menu still open, so the closing checked below comes
            // from the change of rider.
            game.client.tick();
            assertNotNull(game.player.containerMenu);
            // With riding true, the rider leaves; with false, a cow climbs onto the horse whose
            // menu is open.
            if (riding) game.player.stopRiding(); else game.spawn(EntityTypes.COW).startRiding(horse);
            game.client.tick();
            assertNull(game.player.containerMenu);
            assertNull(game.client.screen);
        }
    }
}
