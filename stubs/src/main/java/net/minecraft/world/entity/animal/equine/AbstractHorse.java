// Stand-in for Minecraft's AbstractHorse: taming, feeding, riding, body armor and its chest inventory.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    /** The chest items; empty for a horse without a chest. */
    protected SimpleContainer inventory;
    private boolean tamed;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        createInventory();
    }

    protected void createInventory() {
        inventory = new SimpleContainer(getInventorySize());
    }

    protected int getInventorySize() {
        return 0;
    }

    public boolean isTamed() {
        return tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.WHEAT) || stack.is(Items.APPLE);
    }

    protected InteractionResult fedFood(Player player, ItemStack stack) {
        // Heals 2 for any food in this stub, while in Minecraft healing, temper and growth depend
        // on the item.
        heal(2.0F);
        if (!player.getAbilities().instabuild) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    protected void doPlayerRide(Player player) {
        if (!level().isClientSide()) player.startRiding(this);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (isVehicle() || isBaby()) return super.mobInteract(player, hand);
        // A shift-click on a tamed horse opens no inventory in this stub, unlike Minecraft.
        ItemStack stack = player.getItemInHand(hand);
        if (!stack.isEmpty() && isEquippableInSlot(stack, EquipmentSlot.BODY) && getItemBySlot(EquipmentSlot.BODY).isEmpty()) {
            // Takes the item even in creative mode, unlike Minecraft.
            setItemSlot(EquipmentSlot.BODY, stack.split(1));
            return InteractionResult.SUCCESS;
        }
        this.doPlayerRide(player);
        return InteractionResult.SUCCESS;
    }

    @Override
    public LivingEntity getControllingPassenger() {
        return !getItemBySlot(EquipmentSlot.SADDLE).isEmpty() && getFirstPassenger() instanceof Player player ? player : null;
    }

    @Override
    public void syncTo(Entity copy) {
        super.syncTo(copy);
        ((AbstractHorse) copy).tamed = tamed;
    }
}
