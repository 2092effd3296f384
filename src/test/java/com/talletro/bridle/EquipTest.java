/*
 * Drives right-click equipping and shears removal through the test game's server and client. It
 * checks where each item lands on each mount type, what is refused, how much of the held stack is
 * used, and what the client copy shows. Two helpers read gear the same way on server and client
 * mounts: bridle casts to BridleEquipment to read the mod's own field, and worn chooses between
 * that field and a vanilla equipment slot.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.minecraft.world.entity.EquipmentSlot.BODY;
import static net.minecraft.world.entity.EquipmentSlot.SADDLE;

import com.talletro.bridle.util.BridleEquipment;

import java.util.List;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class EquipTest {
    /** A mount type, an item, and where it goes (null: the bridle field). */
    record Case(EntityType<? extends LivingEntity> type, Item item, EquipmentSlot slot) {
    }

    /**
     * Casts without checking, so it assumes the mount's class has been made a BridleEquipment.
     */
    static ItemStack bridle(Entity mount) {
        return ((BridleEquipment) mount).bridle$getBridleItem();
    }

    /**
     * A null slot stands for the bridle field, matching Case.slot.
     */
    static ItemStack worn(LivingEntity mount, EquipmentSlot slot) {
        return slot == null ? bridle(mount) : mount.getItemBySlot(slot);
    }

    @Test
    void rightClickWithSaddleSaddlesTheMount() {
        TestGame game = new TestGame();
        Horse horse = game.spawn(EntityTypes.HORSE);
        // Two saddles are held so the test can see that exactly one is taken.
        game.hold(Items.SADDLE, 2);

        assertEquals(InteractionResult.SUCCESS, game.rightClick(horse));
        // ItemStack.toString gives the count and then the item id, so this also checks that the
        // worn stack has a count of 1.
        assertEquals("1 minecraft:saddle", horse.getItemBySlot(SADDLE).toString());
        assertEquals(1, game.held().getCount());
        // The client copy must show the saddle as well.
        assertTrue(game.onClient(horse).getItemBySlot(SADDLE).is(Items.SADDLE));
    }

    @Test
    void eachItemLandsInItsPlaceAndCreativeKeepsIt() {
        TestGame game = new TestGame();
        List<Case> cases = List.of(new Case(EntityTypes.DONKEY, Bridle.BRIDLE_ITEM, null),
                new Case(EntityTypes.MULE, Bridle.BRIDLE_ITEM, null), new Case(EntityTypes.SKELETON_HORSE, Bridle.BRIDLE_ITEM, null),
                new Case(EntityTypes.ZOMBIE_HORSE, Bridle.BRIDLE_ITEM, null), new Case(EntityTypes.CAMEL, Bridle.BRIDLE_ITEM, null),
                new Case(EntityTypes.HAPPY_GHAST, Bridle.GOGGLES_ITEM, null), new Case(EntityTypes.NAUTILUS, Items.HEART_OF_THE_SEA, null),
                new Case(EntityTypes.HORSE, Items.DIAMOND_HORSE_ARMOR, BODY), new Case(EntityTypes.ZOMBIE_HORSE, Items.LEATHER_HORSE_ARMOR, BODY),
                new Case(EntityTypes.NAUTILUS, Items.IRON_NAUTILUS_ARMOR, BODY), new Case(EntityTypes.LLAMA, Bridle.BLANKETS.get(DyeColor.RED), BODY),
                new Case(EntityTypes.HAPPY_GHAST, Items.WHITE_HARNESS, BODY));
        // The same cases run first in survival and then with instabuild set; with instabuild the
        // held count stays at 2.
        for (boolean creative : new boolean[] {false, true}) {
            game.player.getAbilities().instabuild = creative;
            for (Case c : cases) {
                // Each case gets a fresh mount, so no gear left from an earlier case blocks the
                // slot.
                LivingEntity mount = game.spawn(c.type());
                game.hold(c.item(), 2);
                assertEquals(InteractionResult.SUCCESS, game.rightClick(mount), c.toString());
                // Only one item goes on, even though two are held.
                assertEquals("1 " + c.item(), worn(mount, c.slot()).toString(), c.toString());
                assertTrue(worn(game.onClient(mount), c.slot()).is(c.item()), c.toString());
                // Survival uses one of the two held items; creative keeps both.
                assertEquals(creative ? 2 : 1, game.held().getCount(), c.toString());
            }
        }
    }

    @Test
    void unsuitableItemsBabiesAndOccupiedSlotsAreRefused() {
        TestGame game = new TestGame();
        // unsaddled mounts answer FAIL to items they do not take, and to any other item
        for (Case c : List.of(new Case(EntityTypes.LLAMA, Bridle.BRIDLE_ITEM, null), new Case(EntityTypes.HORSE, Bridle.GOGGLES_ITEM, null),
                new Case(EntityTypes.HAPPY_GHAST, Items.HEART_OF_THE_SEA, null), new Case(EntityTypes.DONKEY, Items.DIAMOND_HORSE_ARMOR, BODY),
                new Case(EntityTypes.HORSE, Items.WHITE_HARNESS, BODY), new Case(EntityTypes.HORSE, Items.CHEST, BODY))) {
            LivingEntity mount = game.spawn(c.type());
            game.hold(c.item(), 1);
            assertEquals(InteractionResult.FAIL, game.rightClick(mount), c.toString());
            // A FAIL answer must leave both the bridle field and the body slot empty, and the held
            // item untouched.
            assertTrue(bridle(mount).isEmpty() && mount.getItemBySlot(BODY).isEmpty(), c.toString());
            assertEquals(1, game.held().getCount(), c.toString());
        }

        // a foal refuses the mod's items
        Horse foal = game.spawn(EntityTypes.HORSE);
        foal.setBaby(true);
        // Even the vanilla saddle is refused once the horse is a baby.
        for (Item item : List.of(Items.SADDLE, Bridle.BRIDLE_ITEM)) {
            game.hold(item, 1);
            assertEquals(InteractionResult.FAIL, game.rightClick(foal), item.toString());
            assertTrue(foal.getItemBySlot(SADDLE).isEmpty() && bridle(foal).isEmpty());
        }

        // an occupied slot keeps its item, also when the client copy does not show the bridle yet
        Horse horse = game.spawn(EntityTypes.HORSE);
        // Every place is filled first, so each click below meets an occupied slot: saddle, body
        // armor, and goggles in the bridle field.
        horse.setItemSlot(SADDLE, new ItemStack(Items.SADDLE));
        horse.setItemSlot(BODY, new ItemStack(Items.LEATHER_HORSE_ARMOR));
        ((BridleEquipment) horse).bridle$setBridleItem(new ItemStack(Bridle.GOGGLES_ITEM));
        for (Item item : List.of(Items.SADDLE, Items.DIAMOND_HORSE_ARMOR, Bridle.BRIDLE_ITEM)) {
            game.hold(item, 1);
            // The result is not checked, because some of these clicks are answered by mounting;
            // only the gear and the held count matter.
            game.rightClick(horse);
            // a click that vanilla answers by mounting is undone, so each click finds the horse unridden
            game.dismount();
            assertEquals(1, game.held().getCount(), item.toString());
            assertTrue(horse.getItemBySlot(SADDLE).is(Items.SADDLE) && horse.getItemBySlot(BODY).is(Items.LEATHER_HORSE_ARMOR)
                    && bridle(horse).is(Bridle.GOGGLES_ITEM), item.toString());
        }
    }

    @Test
    void shearsTakeOffBodyThenBridleThenSaddle() {
        TestGame game = new TestGame();
        Horse horse = game.spawn(EntityTypes.HORSE);
        // Saddle and armor are set directly, and the bridle goes on by click, so all three places
        // are filled before the shears.
        horse.setItemSlot(SADDLE, new ItemStack(Items.SADDLE));
        horse.setItemSlot(BODY, new ItemStack(Items.DIAMOND_HORSE_ARMOR));
        game.hold(Bridle.BRIDLE_ITEM, 1);
        game.rightClick(horse);
        game.hold(Items.SHEARS, 1);

        // Each shears click removes one piece, in the order body, bridle, saddle. The fourth
        // click, marked AIR, finds nothing left, answers FAIL and adds no drop, so the last drop
        // is still the saddle.
        for (Item expected : List.of(Items.DIAMOND_HORSE_ARMOR, Bridle.BRIDLE_ITEM, Items.SADDLE, Items.AIR)) {
            assertEquals(expected == Items.AIR ? InteractionResult.FAIL : InteractionResult.SUCCESS, game.rightClick(horse));
            List<ItemEntity> drops = game.drops();
            ItemEntity last = drops.get(drops.size() - 1);
            assertEquals(expected == Items.AIR ? Items.SADDLE : expected, last.getItem().getItem());
            // Each drop appears at the mount's position, raised by 0.5 on y.
            assertEquals(List.of(horse.getX(), horse.getY() + 0.5, horse.getZ()), List.of(last.getX(), last.getY(), last.getZ()));
        }
        // Three clicks removed three pieces; the failed fourth click dropped nothing.
        assertEquals(3, game.drops().size());
        assertTrue(horse.getItemBySlot(SADDLE).isEmpty() && horse.getItemBySlot(BODY).isEmpty() && bridle(horse).isEmpty());
        // The shears stay in hand with their count unchanged.
        assertEquals(1, game.held().getCount());

        // llama blankets and happy ghast harnesses come off first too
        Llama llama = game.spawn(EntityTypes.LLAMA);
        HappyGhast ghast = game.spawn(EntityTypes.HAPPY_GHAST);
        llama.setItemSlot(BODY, new ItemStack(Bridle.BLANKETS.get(DyeColor.RED)));
        ghast.setItemSlot(BODY, new ItemStack(Items.WHITE_HARNESS));
        for (LivingEntity mount : List.of(llama, ghast)) {
            // The saddle goes on after the body item, yet the body item still comes off first.
            mount.setItemSlot(SADDLE, new ItemStack(Items.SADDLE));
            game.server.sync();
            // Read before the click, so the last drop can be matched against whichever body item
            // this mount wore.
            Item body = mount.getItemBySlot(BODY).getItem();
            assertEquals(InteractionResult.SUCCESS, game.rightClick(mount));
            assertTrue(mount.getItemBySlot(BODY).isEmpty() && mount.getItemBySlot(SADDLE).is(Items.SADDLE));
            assertEquals(body, game.drops().get(game.drops().size() - 1).getItem().getItem());
        }
    }
}
