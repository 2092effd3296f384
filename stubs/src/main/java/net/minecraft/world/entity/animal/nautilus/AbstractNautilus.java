// Stand-in for Minecraft's AbstractNautilus: tamed by feeding, ridden with a saddle, gives its rider breath.
package net.minecraft.world.entity.animal.nautilus;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AbstractNautilus extends TamableAnimal {
    private boolean dashing;

    protected AbstractNautilus(EntityType<? extends AbstractNautilus> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(ItemTags.NAUTILUS_FOOD);
    }

    protected void tryToTame(Player player) {
        if (random.nextInt(3) == 0) tame(player);
    }

    @Override
    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        super.usePlayerItem(player, hand, stack);
    }

    protected void doPlayerRide(Player player) {
        if (!level().isClientSide()) player.startRiding(this);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!isTame() && isFood(stack)) {
            usePlayerItem(player, hand, stack);
            tryToTame(player);
            return InteractionResult.SUCCESS;
        }
        if (!isBaby() && !getItemBySlot(EquipmentSlot.SADDLE).isEmpty() && !player.isSecondaryUseActive()) {
            doPlayerRide(player);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public LivingEntity getControllingPassenger() {
        return !getItemBySlot(EquipmentSlot.SADDLE).isEmpty() && getFirstPassenger() instanceof Player player ? player : null;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && isTame() && getFirstPassenger() instanceof Player) applyEffects(level());
    }

    /** A tamed nautilus keeps its riders' breath full. */
    protected void applyEffects(Level level) {
        for (Entity passenger : getPassengers()) {
            // Refills air directly in this stub, while Minecraft gives riders a breath effect.
            if (passenger instanceof Player player) player.setAirSupply(player.getMaxAirSupply());
        }
    }

    public boolean isDashing() {
        return dashing;
    }

    public void setDashing(boolean dashing) {
        this.dashing = dashing;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
    }
}
