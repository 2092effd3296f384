/*
 * Changes mounting for AbstractHorse and its subclasses. An adult llama takes a harness item into
 * its empty body slot. An untamed adult with a saddle can be mounted directly unless the player
 * holds its food. Any mount that reaches vanilla's doPlayerRide call fails when the saddle slot
 * holds no saddle item.
 */
package com.talletro.bridle.mixin.common;

import com.talletro.bridle.Bridle;
import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractHorse.class)
public class RequireSaddleToMountMixin {

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void bridle$equipBlanketOnLlama(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        AbstractHorse self = (AbstractHorse) (Object) this;
        if (self.isBaby()) return;

        if (self instanceof Llama) {
            ItemStack held = player.getItemInHand(hand);
            if (BridleMountHelper.isHarnessItem(held)) {
                ItemStack currentBody = self.getItemBySlot(EquipmentSlot.BODY);
                // Only an empty body slot is filled here. With a body item already present, no
                // result is set and vanilla handles the interaction.
                if (currentBody.isEmpty()) {
                    // Equip from hand
                    ItemStack toEquip = held.copy();
                    // A single item is equipped, and the held stack only shrinks outside creative
                    // mode, so creative players keep their item.
                    toEquip.setCount(1);
                    self.setItemSlot(EquipmentSlot.BODY, toEquip);
                    if (!player.getAbilities().instabuild) {
                        held.shrink(1);
                    }
                    self.playSound(SoundEvents.ARMOR_EQUIP_LEATHER.value(), 1.0f, 1.0f);
                    cir.setReturnValue(InteractionResult.SUCCESS);
                }
                // If already has body item, let vanilla handle it
            }
        }
    }

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void bridle$mountUntamedWithAnyItem(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        AbstractHorse self = (AbstractHorse) (Object) this;
        
        Bridle.LOGGER.info("DEBUG: mobInteract called at HEAD. Tamed: {}, Vehicle: {}, Baby: {}", self.isTamed(), self.isVehicle(), self.isBaby());

        // Tamed horses skip this method, but they are still covered by the saddle check at the
        // doPlayerRide call.
        if (self.isTamed()) {
            return; // Let vanilla handle tamed horses
        }
        
        // Skip this logic if already ridden or baby
        if (self.isVehicle() || self.isBaby()) {
            return;
        }

        ItemStack saddle = self.getItemBySlot(EquipmentSlot.SADDLE);
        Bridle.LOGGER.info("DEBUG: Saddle in slot: {}, isSaddleItem: {}", saddle, BridleMountHelper.isSaddleItem(saddle));

        // The saddle must already be equipped. This method never equips one from the player's
        // hand.
        if (BridleMountHelper.isSaddleItem(saddle)) {
             // Check if the player is holding food - if so, let vanilla handle feeding
             ItemStack heldItem = player.getItemInHand(hand);
             // Food goes to vanilla, so untamed horses can still be fed. Any other held item,
             // including an empty hand, mounts the horse.
             if (self.isFood(heldItem)) {
                 Bridle.LOGGER.info("DEBUG: Held item is food, returning early to let feeding happen");
                 return;
             }
             
             Bridle.LOGGER.info("DEBUG: Mounting untamed horse with saddle and item: {}", heldItem);
             ((AbstractHorseInvoker) self).bridle$doPlayerRide(player);
             // SUCCESS is set as the return value, which stops vanilla's untamed-horse handling
             // from running after the direct mount.
             cir.setReturnValue(InteractionResult.SUCCESS);
        }
    }

    /**
     * Injects just before vanilla's own doPlayerRide call inside mobInteract. Setting FAIL there
     * returns before the ride starts, so a missing saddle blocks mounting wherever vanilla would
     * have allowed it.
     */
    @Inject(method = "mobInteract", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/animal/equine/AbstractHorse;doPlayerRide(Lnet/minecraft/world/entity/player/Player;)V"), cancellable = true)
    private void bridle$requireSaddleToMount(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        AbstractHorse self = (AbstractHorse) (Object) this;
        ItemStack saddle = self.getItemBySlot(EquipmentSlot.SADDLE);
        if (!BridleMountHelper.isSaddleItem(saddle)) {
            cir.setReturnValue(InteractionResult.FAIL);
        }
    }
}
