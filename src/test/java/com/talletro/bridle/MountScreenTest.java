/*
 * Checks the mount menu screen for horse, donkey, llama and happy ghast, opened both on foot and
 * while riding. The drawn frame must use the horse container texture and draw one 18x18 slot
 * background one pixel up and left of each mount slot that has an empty-slot icon. Every chest
 * slot must lie inside the drawn chest grid that is 54 pixels high. All positions are measured
 * from the first drawn element, which is the screen background.
 */
package com.talletro.bridle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talletro.bridle.gui.BridleMountMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

class MountScreenTest {
    @Test
    void slotBackgroundsSitUnderTheMountSlotsWithoutVanillaOverlays() {
        // Each case gives the mount type, whether the player rides it when opening the menu, and
        // the expected background offsets in the form List.toString prints them.
        record Case(EntityType<? extends LivingEntity> type, boolean riding, String backgrounds) {
        }
        // Riding removes the last background in every case: horse goes from 3 to 2, llama from 2
        // to 1, ghast from 3 to 2.
        for (Case c : List.of(
                new Case(EntityTypes.HORSE, false, "[7,17, 7,35, 7,53]"),
                new Case(EntityTypes.HORSE, true, "[7,17, 7,35]"),
                new Case(EntityTypes.DONKEY, false, "[7,17, 7,35]"),
                new Case(EntityTypes.LLAMA, false, "[7,17, 7,35]"),
                new Case(EntityTypes.LLAMA, true, "[7,17]"),
                new Case(EntityTypes.HAPPY_GHAST, false, "[7,17, 7,35, 7,53]"),
                new Case(EntityTypes.HAPPY_GHAST, true, "[7,17, 7,35]"))) {
            TestGame game = new TestGame();
            BridleMountMenu menu = game.openMountMenu(MountInventoryTest.mount(game, c.type, c.type == EntityTypes.LLAMA ? 4 : c.type == EntityTypes.DONKEY ? 1 : 0), c.riding);
            // One frame is drawn, and its first element is taken as the background, so every
            // offset below is relative to its top-left corner.
            List<Drawn> drawn = game.client.drawScreen().drawn;
            Drawn background = drawn.get(0);
            assertEquals("textures/gui/container/horse.png", background.location().getPath());
            // Slot backgrounds are picked out by their 18x18 size alone. A drawing at background
            // x+7, y+17 becomes "7,17".
            List<String> slots = drawn.stream().filter(d -> d.width() == 18 && d.height() == 18)
                    .map(d -> (d.x() - background.x()) + "," + (d.y() - background.y())).toList();
            // one background per mount slot, one pixel up and left of it, none twice
            assertEquals(c.backgrounds, slots.toString(), c.toString());
            // The comparison is in order, so the count and the order of slots with an icon must
            // match the backgrounds. For example, a slot at 8,18 needs its background at "7,17".
            assertEquals(menu.slots.stream().filter(s -> s.getNoItemIcon() != null).map(s -> (s.x - 1) + "," + (s.y - 1)).toList(), slots);
            // every chest slot (they follow the mount slots) on the drawn chest grid
            Drawn grid = drawn.stream().filter(d -> d.height() == 54).findFirst().orElse(null);
            // Each chest slot's square, from s.x - 1 to s.x + 17 and likewise on y, must fit
            // inside the grid's bounds.
            menu.slots.stream().filter(s -> s.getNoItemIcon() == null).limit(menu.chestSlotCount).forEach(s -> assertTrue(
                    grid.x() <= background.x() + s.x - 1 && background.x() + s.x + 17 <= grid.x() + grid.width()
                            && grid.y() <= background.y() + s.y - 1 && background.y() + s.y + 17 <= grid.y() + grid.height(), c + " chest slot at " + s.x));
        }
    }
}
