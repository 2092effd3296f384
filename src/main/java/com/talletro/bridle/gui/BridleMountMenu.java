/*
 * Builds the container menu for a mount's equipment and chest, where the mount slots read and
 * write the mount entity directly rather than a stored inventory. The constructor chooses which
 * equipment slots exist from the mount's type and whether the player is riding it. It stacks them
 * down one column at x=8 in 18-pixel steps, then adds the chest grid and the player's 36 slots.
 * The equipment slots are anonymous Slot subclasses whose one-item SimpleContainer only satisfies
 * the Slot constructor; get, set and remove go to the mount's equipment or to the BridleEquipment
 * accessor. The recorded index boundaries let quickMoveStack route shift-clicks, and
 * BridleMountScreen reads isMounted, mountEntity and chestSlotCount to draw matching backgrounds.
 */
package com.talletro.bridle.gui;

import com.talletro.bridle.Bridle;
import com.talletro.bridle.item.BridleItem;
import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleMountHelper;

import java.util.function.Predicate;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.animal.nautilus.AbstractNautilus;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractMountInventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

/**
 * A {@link AbstractMountInventoryMenu} subclass with a bridle slot next to the saddle slot.
 * Supports horses, camels, nautilus, happy ghasts, and llamas.
 *
 * The mount-specific slots must match the positions drawn by {@link BridleMountScreen}.
 *
 * Slot layout (in menu {@link #slots} list):
 * <pre>
 *   [0]      Mount saddle (y=18)          — only if the player is not mounted
 *   [next]   Mount bridle                 — bridle mounts; goggles for happy ghasts
 *   [next]   Mount body                   — only for llamas and happy ghasts
 *   [next]   Mount armor                  — only if mount has an armor slot
 *   [next]   Chest container slots        — only if the mount has a chest
 *   [next]   Player inventory (3 rows)
 *   [next]   Player hotbar (1 row)
 * </pre>
 */
public class BridleMountMenu extends AbstractMountInventoryMenu {
    /** The mount entity this menu is for. */
    public final LivingEntity mountEntity;

    /** Whether the player is currently mounted. */
    public final boolean isMounted;

    /** Number of chest slots of the mount. */
    public final int chestSlotCount;

    /**
     * Number of equipment slots added ahead of the chest; it always equals firstChestSlot.
     */
    private final int equipSlotCount;
    /**
     * Equipment slots fill indices 0 to equipSlotCount-1, so the chest grid starts right after
     * them.
     */
    private final int firstChestSlot;
    /**
     * Index of the first of the 27 main-inventory slots; it shifts with the number of equipment
     * and chest slots.
     */
    private final int firstPlayerSlot;
    /**
     * Index of the first hotbar slot; the hotbar fills this index and the next eight.
     */
    private final int firstHotbarSlot;

    /**
     * On the client, both the mount and a chest container are resolved locally, and the chest is a
     * new empty container whose size comes from the resolved mount. The main constructor then
     * builds the same slot layout from those two values.
     */
    public BridleMountMenu(int syncId, Inventory playerInventory) {
        this(syncId, playerInventory, resolveClientMount(playerInventory), resolveClientChest(playerInventory));
    }

    private static LivingEntity resolveClientMount(Inventory inv) {
        // The helper's client mount supplier wins: it names the mount the client last asked for,
        // the clicked one or, on the inventory key, the ridden one. The ridden vehicle is only
        // used when the supplier gives null.
        var supplier = BridleMountHelper.getClientMountSupplier();
        LivingEntity mount = supplier.get();
        if (mount != null) {
            return mount;
        }
        // Fallback: the ridden vehicle counts only if it is a LivingEntity that the helper accepts
        // as a mount; otherwise the result is null.
        if (inv.player.getVehicle() instanceof LivingEntity vehicle && BridleMountHelper.isMount(vehicle)) {
            return vehicle;
        }
        return null;
    }

    private static Container resolveClientChest(Inventory inv) {
        // same mount resolution as the menu itself
        var mount = resolveClientMount(inv);
        if (mount instanceof AbstractChestedHorse chested && chested.hasChest()) {
            // A llama gets three slots per point of strength; for example, strength 4 gives 12
            // slots. Any other chested horse with a chest gets 15.
            int chestSlots = chested instanceof Llama llama ? 3 * llama.getStrength() : 15;
            return new SimpleContainer(chestSlots);
        }
        // Without a chest, a zero-size container makes chestSlotCount 0, so the constructor adds
        // no chest slots.
        return new SimpleContainer(0);
    }

    public BridleMountMenu(int syncId, Inventory playerInventory, LivingEntity mount, Container chestContainer) {
        super(syncId, playerInventory, chestContainer, mount);
        this.mountEntity = mount;
        // This is decided once, at construction. It controls whether a saddle slot is added and
        // whether stillValid requires the player to stay a passenger.
        this.isMounted = BridleMountHelper.isPlayerMountedOn(mount, playerInventory.player);
        this.chestSlotCount = chestContainer.getContainerSize();

        boolean hasBridle = BridleMountHelper.usesBridle(mount);
        boolean hasArmor = BridleMountHelper.hasArmorSlot(mount);
        boolean isHappyGhast = mount instanceof HappyGhast;
        boolean isLlama = mount instanceof Llama;

        // Each added equipment slot takes the current y and then moves it down 18 pixels, so slots
        // sit at 18, 36, 54 and so on.
        int y = 18;
        int equipCount = 0;

        // While riding, no saddle slot is added, and every later slot moves up one row.
        if (!this.isMounted) {
            this.addSlot(this.makeSaddleSlot(mount, y));
            y += 18;
            equipCount++;
        }

        // These branches are exclusive: a bridle mount gets only the bridle slot, a happy ghast
        // without a bridle gets a goggles slot plus a harness slot, and a llama gets only the
        // harness slot. For example, an unridden happy ghast has its saddle at y=18, goggles at 36
        // and blanket at 54.
        if (hasBridle) {
            this.addSlot(this.makeBridleSlot(mount, y));
            y += 18;
            equipCount++;
        } else if (isHappyGhast) {
            this.addSlot(this.makeBridleSlot(mount, y));
            y += 18;
            equipCount++;
            this.addSlot(this.makeBodySlot(mount, EquipmentSlot.BODY, BridleMountHelper::isHarnessItem,
                    Identifier.fromNamespaceAndPath("bridle", "container/slot/blanket"), y));
            y += 18;
            equipCount++;
        } else if (isLlama) {
            this.addSlot(this.makeBodySlot(mount, EquipmentSlot.BODY, BridleMountHelper::isHarnessItem,
                    Identifier.fromNamespaceAndPath("bridle", "container/slot/blanket"), y));
            y += 18;
            equipCount++;
        }

        if (hasArmor) {
            // The armor slot always comes last, below whatever equipment slots came before it.
            this.addSlot(this.makeArmorSlot(mount, y));
            y += 18;
            equipCount++;
        }

        this.equipSlotCount = equipCount;
        this.firstChestSlot = equipCount;

        if (this.chestSlotCount > 0) {
            // The grid has three rows and chestSlotCount/3 columns, with at least one column. For
            // example, 15 slots give 5 columns, and a strength-1 llama's 3 slots give 1 column.
            int cols = Math.max(1, this.chestSlotCount / 3);
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < cols; col++) {
                    // Indices run row by row across the columns; the bounds check keeps them
                    // inside the container.
                    int idx = row * cols + col;
                    if (idx < this.chestSlotCount) {
                        this.addSlot(new Slot(chestContainer, idx, 80 + col * 18, 18 + row * 18));
                    }
                }
            }
        }

        // player inventory
        int playerInvY = 84;
        // record the start of player inv before adding, it may be different for different mounts (because chest)
        this.firstPlayerSlot = this.slots.size();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Slots 9 to 35 of the player inventory form the three main rows; for example, row
                // 0, col 0 maps to inventory index 9 at (8, 84).
                this.addSlot(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, playerInvY + row * 18));
            }
        }
        // player hotbar
        this.firstHotbarSlot = this.slots.size();
        for (int col = 0; col < 9; col++) {
            // Inventory indices 0 to 8 form the hotbar, 58 pixels below the top of the main rows,
            // at y=142.
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, playerInvY + 58));
        }
    }

    // =========================================================================
    // Mount-specific slots
    // =========================================================================

    private Slot makeSaddleSlot(LivingEntity mount, int y) {
        // The saddle comes straight from the mount's SADDLE equipment slot, so taking or placing
        // an item here changes the mount itself.
        return new Slot(new SimpleContainer(1), 0, 8, y) {
            @Override
            public @NotNull ItemStack getItem() {
                return mount.getItemBySlot(EquipmentSlot.SADDLE);
            }

            @Override
            public void set(ItemStack stack) {
                mount.setItemSlot(EquipmentSlot.SADDLE, stack);
                this.setChanged();
            }

            @Override
            public void setByPlayer(ItemStack stack) {
                this.set(stack);
            }

            @Override
            public @NotNull ItemStack remove(int amount) {
                // The whole stack is taken whatever amount is given; the stack limit of 1 keeps
                // that to one item.
                ItemStack cur = mount.getItemBySlot(EquipmentSlot.SADDLE);
                if (cur.isEmpty()) return ItemStack.EMPTY;
                mount.setItemSlot(EquipmentSlot.SADDLE, ItemStack.EMPTY);
                return cur;
            }

            @Override
            public boolean mayPlace(ItemStack stack) {
                // isMounted is fixed for the menu's lifetime, so both placing and taking are
                // refused for as long as this menu was opened while riding.
                return !isMounted && BridleMountHelper.isSaddleItem(stack);
            }

            @Override
            public boolean mayPickup(Player player) {
                return !isMounted;
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public Identifier getNoItemIcon() {
                return Identifier.withDefaultNamespace("container/slot/saddle");
            }
        };
    }

    private Slot makeBridleSlot(LivingEntity mount, int y) {
        // Reads and writes go through the BridleEquipment accessor. For a mount that does not
        // implement it, the slot always shows empty and set does nothing.
        return new Slot(new SimpleContainer(1), 0, 8, y) {
            @Override
            public @NotNull ItemStack getItem() {
                if (mount instanceof BridleEquipment m) {
                    return m.bridle$getBridleItem();
                }
                return ItemStack.EMPTY;
            }

            @Override
            public void set(ItemStack stack) {
                if (mount instanceof BridleEquipment m) {
                    if (stack.isEmpty()) {
                        m.bridle$setBridleItem(ItemStack.EMPTY);
                    } else {
                        // A one-count copy is stored, so the mount never holds the caller's stack
                        // object or more than one item.
                        ItemStack toEquip = stack.copy();
                        toEquip.setCount(1);
                        m.bridle$setBridleItem(toEquip);
                    }
                    this.setChanged();
                }
            }

            @Override
            public void setByPlayer(ItemStack stack) {
                this.set(stack);
            }

            @Override
            public @NotNull ItemStack remove(int amount) {
                if (mount instanceof BridleEquipment m) {
                    ItemStack cur = m.bridle$getBridleItem();
                    if (cur.isEmpty()) return ItemStack.EMPTY;
                    m.bridle$setBridleItem(ItemStack.EMPTY);
                    return cur;
                }
                return ItemStack.EMPTY;
            }

            @Override
            public boolean mayPlace(ItemStack stack) {
                // The accepted item depends on the mount type, in the same order as the icon
                // checks below: goggles for a happy ghast, heart of the sea for a nautilus, and
                // any BridleItem otherwise.
                if (mount instanceof HappyGhast) {
                    return BridleMountHelper.isGogglesItem(stack);
                }
                if (mount instanceof AbstractNautilus) {
                    return stack.is(Items.HEART_OF_THE_SEA);
                }
                return stack.getItem() instanceof BridleItem;
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public Identifier getNoItemIcon() {
                if (mount instanceof HappyGhast) {
                    return Identifier.fromNamespaceAndPath("bridle", "container/slot/goggles");
                }
                if (mount instanceof AbstractNautilus) {
                    return Identifier.fromNamespaceAndPath("bridle", "container/slot/heart_of_the_sea");
                }
                return Identifier.fromNamespaceAndPath("bridle", "container/slot/bridle");
            }
        };
    }

    private Slot makeBodySlot(LivingEntity mount, EquipmentSlot equipSlot, Predicate<ItemStack> validator,
                              Identifier icon, int y) {
        // This generic slot works over any equipment slot, with a caller-supplied check and icon.
        // Both call sites pass BODY, the harness check and the blanket icon.
        return new Slot(new SimpleContainer(1), 0, 8, y) {
            @Override
            public @NotNull ItemStack getItem() {
                return mount.getItemBySlot(equipSlot);
            }

            @Override
            public void set(ItemStack stack) {
                mount.setItemSlot(equipSlot, stack);
                this.setChanged();
            }

            @Override
            public void setByPlayer(ItemStack stack) {
                this.set(stack);
            }

            @Override
            public @NotNull ItemStack remove(int amount) {
                ItemStack cur = mount.getItemBySlot(equipSlot);
                if (cur.isEmpty()) return ItemStack.EMPTY;
                mount.setItemSlot(equipSlot, ItemStack.EMPTY);
                return cur;
            }

            @Override
            public boolean mayPlace(ItemStack stack) {
                return validator.test(stack);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public Identifier getNoItemIcon() {
                return icon;
            }
        };
    }

    private Slot makeArmorSlot(LivingEntity mount, int y) {
        // The armor slot also reads and writes the mount's BODY equipment and accepts only what
        // the helper counts as armor.
        return new Slot(new SimpleContainer(1), 0, 8, y) {
            @Override
            public @NotNull ItemStack getItem() {
                return mount.getItemBySlot(EquipmentSlot.BODY);
            }

            @Override
            public void set(ItemStack stack) {
                mount.setItemSlot(EquipmentSlot.BODY, stack);
                this.setChanged();
            }

            @Override
            public void setByPlayer(ItemStack stack) {
                this.set(stack);
            }

            @Override
            public @NotNull ItemStack remove(int amount) {
                ItemStack cur = mount.getItemBySlot(EquipmentSlot.BODY);
                if (cur.isEmpty()) return ItemStack.EMPTY;
                mount.setItemSlot(EquipmentSlot.BODY, ItemStack.EMPTY);
                return cur;
            }

            @Override
            public boolean mayPlace(ItemStack stack) {
                return BridleMountHelper.isArmorItem(stack);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }

            @Override
            public Identifier getNoItemIcon() {
                // A nautilus gets its own empty-slot icon; every other mount gets the vanilla
                // horse armor icon.
                if (BridleMountHelper.isNautilus(mount)) {
                    return Identifier.fromNamespaceAndPath("bridle", "container/slot/nautilus_armor");
                }
                return Identifier.withDefaultNamespace("container/slot/horse_armor");
            }
        };
    }

    // =========================================================================
    // Menu overrides
    // =========================================================================

    @Override
    public MenuType<?> getType() {
        return Bridle.BRIDLE_MOUNT_MENU_TYPE;
    }

    public boolean hasInventoryChanged(Container container) {
        return false;
    }

    @Override
    public boolean stillValid(Player player) {
        // After the base checks pass, two extra rules apply. A menu opened while riding closes
        // once the player is no longer a passenger. A menu opened from the ground closes as soon
        // as anyone other than this player rides the mount.
        if (!super.stillValid(player)) return false;
        if (this.isMounted && !this.mountEntity.hasPassenger(player)) return false;
        if (this.mountEntity.isVehicle() && !this.mountEntity.hasPassenger(player)) return false;
        return true;
    }

    @Override
    public @NotNull ItemStack quickMoveStack(Player player, int slotIndex) {
        // Shift-click moves items between three index ranges: the mount range (equipment and
        // chest), the main inventory and the hotbar.
        Slot slot = this.slots.get(slotIndex);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        // End of the mount range; for example, two equipment slots plus a 15-slot chest give
        // mountEnd 17.
        int mountEnd = this.firstChestSlot + this.chestSlotCount;

        if (slotIndex < mountEnd) {
            // mount slots + chest slots -> player inventory
            if (!this.moveItemStackTo(stack, this.firstPlayerSlot, this.firstHotbarSlot + 9, true))
                return ItemStack.EMPTY;
        } else if (slotIndex < this.firstHotbarSlot) {
            // player inventory -> mount slots + chest slots, then hotbar
            if (!this.moveItemStackTo(stack, 0, mountEnd, false)
                    && !this.moveItemStackTo(stack, this.firstHotbarSlot, this.firstHotbarSlot + 9, false))
                return ItemStack.EMPTY;
        } else {
            // hotbar -> mount slots + chest slots, then main inventory
            if (!this.moveItemStackTo(stack, 0, mountEnd, false)
                    && !this.moveItemStackTo(stack, this.firstPlayerSlot, this.firstHotbarSlot, false))
                return ItemStack.EMPTY;
        }

        // A fully moved stack empties the source slot through set. For equipment slots, that
        // clears the mount's equipment.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // If the count did not change, nothing moved, and EMPTY is returned. Otherwise the
        // pre-move copy is returned.
        if (stack.getCount() == original.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return original;
    }
}
