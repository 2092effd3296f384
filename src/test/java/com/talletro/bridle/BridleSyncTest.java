/*
 * Checks that bridle state held on the server reaches the client copy of a mount. One case removes
 * a bridle by clicking; the other adds a mount to the level already wearing one.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talletro.bridle.util.BridleEquipment;

import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class BridleSyncTest {
    @Test
    void removalReachesTheClientCopy() {
        TestGame game = new TestGame();
        Camel camel = game.spawn(EntityTypes.CAMEL);
        game.hold(Bridle.BRIDLE_ITEM, 1);
        game.rightClick(camel);
        // Shears then take the bridle off, which is the camel's only gear.
        game.hold(Items.SHEARS, 1);
        game.rightClick(camel);
        assertTrue(EquipTest.bridle(camel).isEmpty() && EquipTest.bridle(game.onClient(camel)).isEmpty());
    }

    @Test
    void aMountTrackedLaterArrivesWithItsBridle() {
        TestGame game = new TestGame();
        Horse horse = EntityTypes.HORSE.create(game.server.level);
        ((BridleEquipment) horse).bridle$setBridleItem(new ItemStack(Bridle.BRIDLE_ITEM));
        // The bridle is set before the horse joins the level, so only the data sent when the
        // client starts tracking it can carry the bridle.
        game.server.level.addFreshEntity(horse);
        assertTrue(EquipTest.bridle(game.onClient(horse)).is(Bridle.BRIDLE_ITEM));
    }
}
