/*
 * Checks mount data that outlives the entity. A bridle and the nautilus temper survive being saved
 * and loaded into a fresh entity. On death, a mount drops its saddle, body item and bridle in that
 * order, while a cow given a saddle and carpet drops nothing.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talletro.bridle.util.BridleEquipment;

import java.util.List;

import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.nautilus.Nautilus;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;

import org.junit.jupiter.api.Test;

/** J10 saving and loading a mount, J11 what a mount drops when it dies. */
class MountDataTest {
    @Test
    void bridleAndNautilusTemperComeBackInANewEntity() {
        TestGame game = new TestGame();
        Horse horse = game.spawn(EntityTypes.HORSE);
        // An empty bridle is not written, so the save has no key for it.
        assertFalse(game.save(horse).containsKey("bridle:bridle_item"));
        game.hold(Bridle.BRIDLE_ITEM, 1);
        game.rightClick(horse);

        Horse loaded = EntityTypes.HORSE.create(game.server.level);
        // The save is loaded into a newly created horse before it joins the level, so the client
        // copy must get the bridle from the data sent when tracking starts.
        loaded.load(new ValueInput(game.save(horse)));
        game.server.level.addFreshEntity(loaded);
        assertSame(Bridle.BRIDLE_ITEM, ((BridleEquipment) loaded).bridle$getBridleItem().getItem());
        assertSame(Bridle.BRIDLE_ITEM, ((BridleEquipment) game.onClient(loaded)).bridle$getBridleItem().getItem());

        Nautilus nautilus = game.spawn(EntityTypes.NAUTILUS);
        game.hold(Items.COD, 2);
        game.rightClick(nautilus);
        game.rightClick(nautilus);
        Nautilus reloaded = EntityTypes.NAUTILUS.create(game.server.level);
        reloaded.load(new ValueInput(game.save(nautilus)));
        // Two cod at 10 each give a temper of 20, read back after saving the reloaded nautilus.
        assertEquals(20, game.save(reloaded).get("bridle:nautilus_temper"));
    }

    @Test
    void aDeadMountDropsSaddleBodyAndBridleAndACowNone() {
        TestGame game = new TestGame();
        Horse horse = game.spawn(EntityTypes.HORSE);
        List<Item> gear = List.of(Items.SADDLE, Items.DIAMOND_HORSE_ARMOR, Bridle.BRIDLE_ITEM);
        for (Item item : gear) {
            game.hold(item, 1);
            game.rightClick(horse);
        }
        horse.kill(game.server.level);
        // Drops come in equip order: saddle, armor, bridle.
        assertEquals(gear, game.drops().stream().map(drop -> drop.getItem().getItem()).toList());
        assertTrue(horse.getItemBySlot(EquipmentSlot.SADDLE).isEmpty() && horse.getItemBySlot(EquipmentSlot.BODY).isEmpty()
                && ((BridleEquipment) horse).bridle$getBridleItem().isEmpty());

        Cow cow = game.spawn(EntityTypes.COW);
        cow.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.SADDLE));
        cow.setItemSlot(EquipmentSlot.BODY, new ItemStack(Items.WHITE_CARPET));
        cow.kill(game.server.level);
        // The count includes the horse's three drops, so 3 means the cow added none.
        assertEquals(3, game.drops().size());
    }
}
