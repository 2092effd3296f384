/*
 * Draws the mount inventory on the vanilla horse background, turning off the parent's saddle and
 * armor slot art. It draws one slot frame for each equipment slot that BridleMountMenu adds
 * instead. It repeats the menu's checks on the helper, the mount type and isMounted, so both
 * classes must change together to keep frames under the slots. The chest column count passed to
 * the parent is chestSlotCount/3, the same as the menu's grid whenever a chest exists.
 */
package com.talletro.bridle.gui;

import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractMountInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client-side screen for the bridle mount inventory GUI.
 *
 * Suppresses the horse texture's saddle and armor slot overlays and draws slot backgrounds at the
 * (x,y) positions that {@link BridleMountMenu} uses for its mount-specific slots, based on
 * what slots the current mount actually has.
 */
public class BridleMountScreen extends AbstractMountInventoryScreen<BridleMountMenu> {
    public BridleMountScreen(BridleMountMenu menu, Inventory playerInventory, Component title) {
        // For example, 15 chest slots give 5 columns, and no chest gives 0.
        super(menu, playerInventory, title,
                menu.chestSlotCount > 0 ? menu.chestSlotCount / 3 : 0, menu.mountEntity);
    }

    @Override
    protected Identifier getBackgroundTextureLocation() {
        return Identifier.withDefaultNamespace("textures/gui/container/horse.png");
    }

    @Override
    protected boolean shouldRenderSaddleSlot() {
        return false;
    }

    @Override
    protected boolean shouldRenderArmorSlot() {
        return false;
    }

    @Override
    protected Identifier getSlotSpriteLocation() {
        return Identifier.withDefaultNamespace("container/slot");
    }

    @Override
    protected Identifier getChestSlotsSpriteLocation() {
        return Identifier.withDefaultNamespace("container/slot");
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(extractor, mouseX, mouseY, partialTick);
        // Top-left corner of the GUI image, centred in the window.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        boolean hasBridle = BridleMountHelper.usesBridle(this.menu.mountEntity);
        boolean hasArmor = BridleMountHelper.hasArmorSlot(this.menu.mountEntity);
        boolean isHappyGhast = this.menu.mountEntity instanceof HappyGhast;
        boolean isLlama = this.menu.mountEntity instanceof Llama;

        // Each frame is drawn one pixel up and left of its slot's item position, so slots at y=18,
        // 36 and 54 get frames at 17, 35 and 53.
        if (this.menu.isMounted) {
            if (hasBridle || isLlama) {
                // Only one slot sits above the armor here: the bridle or, for a llama, the
                // blanket.
                this.extractSlot(extractor, x + 7, y + 17);
            } else if (isHappyGhast) {
                // goggles at y=17, blanket at y=35
                this.extractSlot(extractor, x + 7, y + 17);
                this.extractSlot(extractor, x + 7, y + 35);
            }
            if (hasArmor) {
                // When riding, the armor frame sits in the second row, which assumes exactly one
                // equipment slot above it.
                this.extractSlot(extractor, x + 7, y + 35);
            }
        } else {
            // saddle slot
            this.extractSlot(extractor, x + 7, y + 17);
            if (hasBridle || isLlama) {
                this.extractSlot(extractor, x + 7, y + 35);
            } else if (isHappyGhast) {
                // goggles at y=35, blanket at y=53
                this.extractSlot(extractor, x + 7, y + 35);
                this.extractSlot(extractor, x + 7, y + 53);
            }
            if (hasArmor) {
                // When not riding, the saddle and one other slot come first, so the armor frame
                // moves to the third row.
                this.extractSlot(extractor, x + 7, y + 53);
            }
        }
    }
}
