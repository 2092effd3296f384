// Stand-in for Minecraft's AbstractMountInventoryMenu: a menu on a mount; it adds no slots itself.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractMountInventoryMenu extends AbstractContainerMenu {
    protected final Container mountContainer;
    protected final LivingEntity mount;

    protected AbstractMountInventoryMenu(int containerId, Inventory playerInventory, Container mountContainer, LivingEntity mount) {
        super(null, containerId);
        this.mountContainer = mountContainer;
        this.mount = mount;
    }

    protected abstract boolean hasInventoryChanged(Container container);

    @Override
    public boolean stillValid(Player player) {
        return !hasInventoryChanged(mountContainer) && mountContainer.stillValid(player) && mount.isAlive()
                && player.canInteractWithEntity(mount, 4.0);
    }
}
