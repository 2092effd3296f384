// Stand-in for Minecraft's AbstractMountInventoryScreen: background, chest grid and the saddle and armor slot backgrounds.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractMountInventoryMenu;

public abstract class AbstractMountInventoryScreen<T extends AbstractMountInventoryMenu> extends AbstractContainerScreen<T> {
    protected final int inventoryColumns;

    public AbstractMountInventoryScreen(T menu, Inventory playerInventory, Component title, int inventoryColumns, LivingEntity mount) {
        super(menu, playerInventory, title);
        // mount is dropped in this stub, so no mount figure is drawn; the game keeps it and draws
        // the mount beside the slots.
        this.inventoryColumns = inventoryColumns;
    }

    protected abstract Identifier getBackgroundTextureLocation();

    protected abstract Identifier getSlotSpriteLocation();

    protected abstract Identifier getChestSlotsSpriteLocation();

    protected abstract boolean shouldRenderSaddleSlot();

    protected abstract boolean shouldRenderArmorSlot();

    @Override
    public void extractBackground(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        extractor.blit(getBackgroundTextureLocation(), x, y, imageWidth, imageHeight);
        if (inventoryColumns > 0) {
            extractor.blitSprite(getChestSlotsSpriteLocation(), x + 79, y + 17, inventoryColumns * 18, 54);
        }
        if (shouldRenderSaddleSlot()) extractSlot(extractor, x + 7, y + 17);
        if (shouldRenderArmorSlot()) extractSlot(extractor, x + 7, y + 35);
    }

    protected void extractSlot(GuiGraphicsExtractor extractor, int x, int y) {
        extractor.blitSprite(getSlotSpriteLocation(), x, y, 18, 18);
    }
}
