// Stand-in for Minecraft's HappyGhast: ridden by up to four when wearing a harness.
package net.minecraft.world.entity.animal.happyghast;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * isFood stays false in this stub, unlike Minecraft's happy ghast food tag.
 */
public class HappyGhast extends Animal {
    private int stillTimeout;

    public HappyGhast(EntityType<? extends HappyGhast> type, Level level) {
        super(type, level);
    }

    public void setStillTimeout(int ticks) {
        this.stillTimeout = ticks;
    }

    public boolean isOnStillTimeout() {
        return stillTimeout > 0;
    }

    private void doPlayerRide(Player player) {
        if (!level().isClientSide()) player.startRiding(this);
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        return getPassengers().size() < 4;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!isBaby() && !getItemBySlot(EquipmentSlot.BODY).isEmpty() && !player.isSecondaryUseActive()) {
            doPlayerRide(player);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public LivingEntity getControllingPassenger() {
        return !getItemBySlot(EquipmentSlot.BODY).isEmpty() && !isOnStillTimeout()
                && getFirstPassenger() instanceof Player player ? player : null;
    }

    @Override
    public void tick() {
        super.tick();
        if (stillTimeout > 0) stillTimeout--;
    }
}
