/*
 * Plays through happy ghast and nautilus riding. The ghast carries a rider only once it is
 * saddled, and is steered only with goggles. The nautilus rolls a saved temper value to decide
 * taming, gains temper from cod, and gives breath and control only with a heart of the sea. Once
 * tame, it can be bred. The assertions read the saved bridle:nautilus_temper tag and the entity
 * events, sounds and particles that the test level records.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.animal.nautilus.Nautilus;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** J14 happy ghast, J15 nautilus taming, riding and effects. */
class GhastAndNautilusTest {
    @Test
    void happyGhastCarriesOnlyWithSaddleAndIsSteeredOnlyWithGoggles() {
        TestGame game = new TestGame();
        HappyGhast ghast = game.spawn(EntityTypes.HAPPY_GHAST);
        assertEquals(InteractionResult.FAIL, game.rightClick(ghast));
        assertFalse(game.player.startRiding(ghast));

        game.hold(Items.SADDLE, 1);
        game.rightClick(ghast);
        // sneaking: the server's vanilla interact packet, as a client without the mod sends it
        game.client.player.setShiftKeyDown(true);
        assertEquals(InteractionResult.PASS, game.server.handlePacket(() -> game.player.connection.handleInteract(ghast.getId(), InteractionHand.MAIN_HAND)));
        game.client.player.setShiftKeyDown(false);
        // Without sneaking, the same click mounts the player, as the client's vehicle shows.
        assertEquals(InteractionResult.SUCCESS, game.rightClick(ghast));
        assertSame(game.onClient(ghast), game.client.player.getVehicle());

        assertNull(ghast.getControllingPassenger());
        game.hold(Bridle.GOGGLES_ITEM, 1);
        game.rightClick(ghast);
        assertSame(game.player, ghast.getControllingPassenger());
        // A still timeout of 1 takes control away at once; one client tick later the rider has it
        // back.
        ghast.setStillTimeout(1);
        assertNull(ghast.getControllingPassenger());
        game.client.tick();
        assertSame(game.player, ghast.getControllingPassenger());

        game.dismount();
        // A cow as passenger does not get control, even though the goggles are still worn.
        game.spawn(EntityTypes.COW).startRiding(ghast);
        assertNull(ghast.getControllingPassenger());
    }

    @Test
    void nautilusTemperRollsTamingControlEffectsAndBreeding() {
        TestGame game = new TestGame();
        Nautilus nautilus = game.spawn(EntityTypes.NAUTILUS);
        assertEquals(InteractionResult.FAIL, game.rightClick(nautilus));
        game.hold(Items.SADDLE, 1);
        game.rightClick(nautilus);

        // temper 0 never tames: after 60 ridden ticks the rider is thrown off
        game.rightClick(nautilus);
        // Ticks 1 through 59 keep the rider on; the 60th tick ends the ride.
        for (int tick = 1; tick < 60; tick++) game.client.tick();
        assertTrue(game.client.player.isPassenger());
        game.client.tick();
        assertFalse(game.client.player.isPassenger());
        // A failed roll leaves the nautilus dashing upward at a y speed of 0.35, and untamed.
        assertTrue(nautilus.isDashing() && nautilus.getDeltaMovement().y == 0.35 && !nautilus.isTame());
        assertTrue(game.server.level.entityEvents.contains((byte) 6));
        // After one failed ride, the saved temper reads 5.
        assertEquals(5, game.save(nautilus).get("bridle:nautilus_temper"));

        // feeding raises temper by 10, up to 100, and does not tame
        game.hold(Items.COD, 10);
        // Starting from 5, ten cod at 10 each would reach 105, so the saved 100 shows the cap.
        for (int i = 0; i < 10; i++) game.rightClick(nautilus);
        assertEquals(100, game.save(nautilus).get("bridle:nautilus_temper"));
        assertFalse(game.onClient(nautilus).isTame());

        // temper 100 always tames the rider's mount at the next roll
        game.rightClick(nautilus);
        // This loop starts at 0, so it runs all 60 ticks up to the roll.
        for (int tick = 0; tick < 60; tick++) game.client.tick();
        assertTrue(game.onClient(nautilus).isTame() && game.client.player.isPassenger());
        assertTrue(game.server.level.entityEvents.contains((byte) 7));

        // tame but no heart of the sea: no control, no breath
        game.player.setAirSupply(0);
        // Air is drained to 0, and a tick without the heart of the sea leaves it at 0.
        game.client.tick();
        assertNull(nautilus.getControllingPassenger());
        assertEquals(0, game.player.getAirSupply());
        game.hold(Items.HEART_OF_THE_SEA, 1);
        game.rightClick(nautilus);
        game.client.tick();
        game.client.tick();
        assertSame(game.player, nautilus.getControllingPassenger());
        assertEquals(game.player.getMaxAirSupply(), game.player.getAirSupply());
        // The conduit sound plays once, not on every tick.
        assertEquals(1, Collections.frequency(game.server.level.sounds, SoundEvents.CONDUIT_ACTIVATE));
        assertTrue(game.client.level.particles.contains(ParticleTypes.NAUTILUS));

        game.dismount();
        game.hold(Items.COD, 1);
        // Dismounted and tame, the nautilus takes cod as breeding food and uses up the last one.
        assertEquals(InteractionResult.SUCCESS, game.rightClick(nautilus));
        assertTrue(nautilus.isInLove() && game.held().isEmpty());
    }

    @Test
    void fullTemperRefusesFoodAndTheRollCountsOneRide() {
        TestGame game = new TestGame();
        Nautilus nautilus = game.spawn(EntityTypes.NAUTILUS);
        // Eleven cod from temper 0: ten raise it to 100, and the eleventh is refused, leaving one
        // held.
        game.hold(Items.COD, 11);
        for (int i = 0; i < 11; i++) game.rightClick(nautilus);
        assertEquals(1, game.held().getCount());
        game.hold(Items.SADDLE, 1);
        game.rightClick(nautilus);
        game.rightClick(nautilus);
        // This ride is cut short after 30 ticks, before any roll.
        for (int tick = 0; tick < 30; tick++) game.client.tick();
        game.dismount();
        game.client.tick();
        game.rightClick(nautilus);
        // The roll for the new ride comes at its own 60th tick; the earlier 30 ticks do not count
        // toward it.
        for (int tick = 1; tick < 60; tick++) game.client.tick();
        assertFalse(nautilus.isTame());
        game.client.tick();
        assertTrue(nautilus.isTame());
    }
}
