package com.talletro.bridle.mixin.common;

import com.talletro.bridle.Bridle;
import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.equine.AbstractChestedHorse;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies to horse-like mobs (Horse, chested horses, Zombie and Skeleton Horse).
 * Allows untamed mobs to be mounted while holding a non-food item if the mob has a saddle equipped.
 */
@Mixin({
    // Each listed class must declare its own mobInteract for the injection to apply to it.
    Horse.class,
    AbstractChestedHorse.class,
    ZombieHorse.class,
    SkeletonHorse.class
})
public abstract class HorseFamilyMountWithItemMixin {

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void bridle$allowMountWithAnyItem(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        // Every early return below leaves the interaction to vanilla handling.
        AbstractHorse self = (AbstractHorse) (Object) this;
        
        // Don't interfere if tamed (standard riding)
        if (self.isTamed()) return;
        
        // Skip if something is already riding it
        if (self.isVehicle()) return;
        
        if (self.isBaby()) return;

        ItemStack heldItem = player.getItemInHand(hand);
        
        // Leave empty-hand and food interactions to the base logic
        if (heldItem.isEmpty()) return;
        
        // Food keeps its vanilla feeding and taming behaviour.
        if (self.isFood(heldItem)) return;

        // Only act as a mount if we have a saddle equipped.
        ItemStack saddle = self.getItemBySlot(EquipmentSlot.SADDLE);
        if (!BridleMountHelper.isSaddleItem(saddle)) {
            return;
        }

        // This logs at info level on every such mount.
        Bridle.LOGGER.info("DEBUG HorseFamilyMount: mounting untamed {} with item: {}", self.getClass().getSimpleName(), heldItem);

        ((AbstractHorseInvoker) self).bridle$doPlayerRide(player);
        
        // Mark as handled
        cir.setReturnValue(InteractionResult.SUCCESS);
    }
}
