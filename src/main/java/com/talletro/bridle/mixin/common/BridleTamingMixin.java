package com.talletro.bridle.mixin.common;

import com.talletro.bridle.item.BridleItem;
import com.talletro.bridle.util.BridleEquipment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles tame and bridle requirements for all horse types.
 */
@Mixin(AbstractHorse.class)
public class BridleTamingMixin {
    
    /**
     * Skeleton horses with saddles are always considered "tamed" for riding purposes.
     */
    @Inject(method = "isTamed", at = @At("HEAD"), cancellable = true)
    private void bridle$skeletonHorseAlwaysTamedWithSaddle(CallbackInfoReturnable<Boolean> cir) {
        AbstractHorse self = (AbstractHorse) (Object) this;
        // Because isTamed is overridden here, the control check below treats saddled skeleton
        // horses as tamed.
        if (self instanceof SkeletonHorse && !self.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()) {
            cir.setReturnValue(true);
        }
    }
    
    /**
     * Prevents control if not tamed or missing bridle.
     */
    @Inject(method = "getControllingPassenger", at = @At("HEAD"), cancellable = true)
    private void bridle$requireTamedAndBridleForControl(CallbackInfoReturnable<LivingEntity> cir) {
        AbstractHorse self = (AbstractHorse) (Object) this;
        
        // An untamed horse can still carry a passenger, but it has no controller, so it cannot be
        // steered.
        if (!self.isTamed()) {
            cir.setReturnValue(null);
            return;
        }
        
        boolean hasBridle = false;
        // hasBridle stays false if the entity lacks BridleEquipment. Any BridleItem subclass
        // counts.
        if (self instanceof BridleEquipment bridleMixin) {
            hasBridle = bridleMixin.bridle$getBridleItem().getItem() instanceof BridleItem;
        }
        
        // With a bridle, no value is set, so vanilla still decides who controls the horse.
        if (!hasBridle) {
            cir.setReturnValue(null);
        }
    }
}
