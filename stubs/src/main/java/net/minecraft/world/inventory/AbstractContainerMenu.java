// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack, clicks and shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    private final List<ItemStack> remoteSlots = new ArrayList<>();
    private ItemStack remoteCarried;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    public ItemStack getCarried() {
        return carried;
    }

    /** The game's container-content and slot packets: each slot whose item differs from what was last sent, and the carried item, go to the client's menu. */
    public void broadcastChanges(AbstractContainerMenu remote) {
        // Copies straight into the given menu in this stub, while Minecraft sends packets and also
        // syncs data slots and listeners.
        for (int i = 0; i < slots.size(); i++) {
            ItemStack item = slots.get(i).getItem();
            if (i == remoteSlots.size()) remoteSlots.add(null);
            if (remoteSlots.get(i) == null || !ItemStack.matches(remoteSlots.get(i), item)) {
                remoteSlots.set(i, item.copy());
                remote.slots.get(i).set(item.copy());
            }
        }
        if (remoteCarried == null || !ItemStack.matches(remoteCarried, carried)) {
            remoteCarried = carried.copy();
            remote.carried = carried.copy();
        }
    }

    /** A left click (button 0) picks up, puts down or swaps; a shift-click moves the slot's stack. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Any slot id outside the list throws in this stub, while Minecraft treats -999 as a click
        // outside the window that drops the carried stack.
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return;
            ItemStack moved = quickMoveStack(player, slotId);
            // Keeps going only while the slot holds the same item with the same components, while
            // Minecraft compares the item alone.
            while (!moved.isEmpty() && ItemStack.isSameItemSameComponents(slot.getItem(), moved)) {
                moved = quickMoveStack(player, slotId);
            }
            return;
        }
        ItemStack inSlot = slot.getItem();
        int amount = button == 0 ? carried.getCount() : 1;
        if (inSlot.isEmpty()) {
            carried = slot.safeInsert(carried, amount);
        } else if (slot.mayPickup(player)) {
            if (carried.isEmpty()) {
                ItemStack taken = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
                if (!taken.isEmpty()) {
                    carried = taken;
                    slot.onTake(player, taken);
                }
            } else if (slot.mayPlace(carried)) {
                if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                    carried = slot.safeInsert(carried, amount);
                } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                    ItemStack swapped = inSlot;
                    slot.setByPlayer(carried);
                    carried = swapped;
                }
            }
        }
        slot.setChanged();
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int max = slot.getMaxStackSize(target);
                    int total = target.getCount() + stack.getCount();
                    if (total <= max) {
                        stack.setCount(0);
                        target.setCount(total);
                        slot.setChanged();
                        moved = true;
                    } else if (target.getCount() < max) {
                        stack.shrink(max - target.getCount());
                        target.setCount(max);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    slot.setChanged();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
