package com.talletro.bridle.mixin.common;

import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.nautilus.AbstractNautilus;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Allows specific equipment slots based on mount type
 */
@Mixin(LivingEntity.class)
public class LivingEntityMixin {
    
    /**
     * Controls the BODY slot for different mount types:
     * - Llama: harness items only
     * - AbstractHorse: rejects harness, bridle, goggles and heart of the sea items
     * - Nautilus (+ Zombie Nautilus): armor items only
     */
    @Inject(method = "isEquippableInSlot", at = @At("HEAD"), cancellable = true)
    private void bridle$allowHarnessOnLlama(ItemStack stack, EquipmentSlot slot, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        
        // Other slots, and entity types not listed below, fall through to vanilla.
        if (slot == EquipmentSlot.BODY) {
            // Llama: harness items only
            if (self instanceof Llama) {
                // The vanilla result is replaced for every stack, not only harnesses.
                if (BridleMountHelper.isHarnessItem(stack)) {
                    cir.setReturnValue(true);
                } else {
                    cir.setReturnValue(false);
                }
                return;
            }
            
            // AbstractHorse: harness, bridle, goggles and heart of the sea are not body equipment
            if (self instanceof AbstractHorse) {
                // The listed items are rejected. Any other stack gets no value set, so vanilla
                // decides, for example for horse armor.
                if (BridleMountHelper.isHarnessItem(stack) || 
                    BridleMountHelper.isBridleItem(stack) || 
                    BridleMountHelper.isGogglesItem(stack) ||
                    stack.is(Items.HEART_OF_THE_SEA)) {
                    cir.setReturnValue(false);
                }
                return;
            }

            // AbstractNautilus covers both Nautilus and ZombieNautilus
            if (self instanceof AbstractNautilus) {
                // Any non-armor stack is refused, because a value is always set here.
                if (BridleMountHelper.isArmorItem(stack)) {
                    cir.setReturnValue(true);
                } else {
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
