/*
 * Checks the riding rules and body slot rules for the horse family. A saddle lets a player mount,
 * and any held item still mounts an untamed saddled mount. Food is eaten instead. A tamed horse is
 * steered once it wears a bridle. Llamas take harnesses as body items but not carpets.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** J12 horse riding rules, J13 body slot rules and the llama blanket. */
class HorseRulesTest {
    @Test
    void saddleToMountAnyItemOnUntamedFoodFeedsBridleToSteer() {
        TestGame game = new TestGame();
        Horse horse = game.spawn(EntityTypes.HORSE);
        // Tamed but unsaddled, the horse refuses a carpet and is not mounted.
        horse.setTamed(true);
        game.hold(Items.WHITE_CARPET, 1);
        assertEquals(InteractionResult.FAIL, game.rightClick(horse));
        assertFalse(game.player.isPassenger());
        horse.setTamed(false);

        for (AbstractHorse mount : List.of(horse, game.spawn(EntityTypes.DONKEY), game.spawn(EntityTypes.ZOMBIE_HORSE))) {
            game.hold(Items.SADDLE, 1);
            game.rightClick(mount);
            game.hold(Items.CHEST, 1);
            // A chest is held, yet the click still mounts the saddled mount, and there is no
            // controller without a bridle.
            assertEquals(InteractionResult.SUCCESS, game.rightClick(mount));
            assertSame(game.onClient(mount), game.client.player.getVehicle(), mount.getType().toString());
            assertNull(mount.getControllingPassenger());
            game.dismount();
        }
        // Wheat on the untamed horse feeds it, using one of the two held, and does not mount.
        game.hold(Items.WHEAT, 2);
        game.rightClick(horse);
        assertEquals(1, game.held().getCount());
        assertFalse(game.player.isPassenger());

        horse.setTamed(true);
        // An empty hand on the tamed, saddled horse mounts it without giving control.
        game.hold(Items.AIR, 0);
        game.rightClick(horse);
        assertNull(horse.getControllingPassenger());
        game.hold(Bridle.BRIDLE_ITEM, 1);
        game.rightClick(horse);
        assertSame(game.player, horse.getControllingPassenger());
        // Control shows on the client copy too, tied to the client player.
        assertSame(game.client.player, game.onClient(horse).getControllingPassenger());

        game.dismount();
        SkeletonHorse skeleton = game.spawn(EntityTypes.SKELETON_HORSE);
        game.hold(Items.SADDLE, 1);
        game.rightClick(skeleton);
        // Saddling a skeleton horse also tames it, as the client copy shows, so the next click
        // mounts it.
        assertTrue(game.onClient(skeleton).isTamed());
        assertEquals(InteractionResult.SUCCESS, game.rightClick(skeleton));
        assertSame(game.onClient(skeleton), game.client.player.getVehicle());
    }

    @Test
    void llamaTakesHarnessesNotCarpetsHorseRefusesTheBridle() {
        TestGame game = new TestGame();
        Llama llama = game.spawn(EntityTypes.LLAMA);
        // isEquippableInSlot answers for the body slot without equipping anything.
        assertTrue(llama.isEquippableInSlot(new ItemStack(Items.WHITE_HARNESS), EquipmentSlot.BODY));
        assertFalse(llama.isEquippableInSlot(new ItemStack(Items.WHITE_CARPET), EquipmentSlot.BODY));
        assertFalse(game.spawn(EntityTypes.HORSE).isEquippableInSlot(new ItemStack(Bridle.BRIDLE_ITEM), EquipmentSlot.BODY));
    }
}
