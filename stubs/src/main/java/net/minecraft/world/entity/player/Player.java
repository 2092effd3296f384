// Stand-in for Minecraft's Player: inventory, abilities, reach and the open menu.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** The open menu, or null when only the player's own inventory is there. */
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(EntityTypes.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    /** Entity interaction range (3 blocks) plus the given extra distance. */
    public boolean canInteractWithEntity(Entity entity, double extra) {
        // Measures to the entity's position with a fixed range of 3 in this stub, while Minecraft
        // measures to its hitbox with the reach attribute.
        double range = 3.0 + extra;
        return distanceToSqr(entity) < range * range;
    }

    public OptionalInt openMenu(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void closeContainer() {
        // Sets null in this stub, while Minecraft falls back to the player's own inventory menu.
        containerMenu = null;
    }

    @Override
    public void syncTo(Entity copy) {
        super.syncTo(copy);
        Player player = (Player) copy;
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            player.inventory.setItem(slot, inventory.getItem(slot).copy());
        }
        player.abilities.instabuild = abilities.instabuild;
    }
}
