/*
 * Changes Happy Ghast riding so a saddle, a harness and goggles each gate a different step.
 * canAddPassenger refuses every passenger unless the SADDLE slot holds a saddle item. mobInteract
 * fits a harness into an empty BODY slot, or mounts an empty-handed player when saddled; babies,
 * sneaking players and other held items fall through to vanilla handling. getControllingPassenger
 * gives control to the first passenger only if that passenger is a Player, the bridle slot holds
 * GOGGLES_ITEM, and the ghast is not on its still timeout, so a saddled ghast can carry riders it
 * does not obey.
 */
package com.talletro.bridle.mixin.common;

import com.talletro.bridle.Bridle;
import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HappyGhast.class)
public class HappyGhastSaddleMixin {
    
    /**
     * Calls to this method resolve to HappyGhast's own doPlayerRide, so the body here never runs.
     */
    @Shadow private void doPlayerRide(Player player) {}
    
    /**
     * Calls resolve to HappyGhast's own isOnStillTimeout, which is used by the control check.
     */
    @Shadow public boolean isOnStillTimeout() { return false; }

    /**
     * Prevents players from riding the Happy Ghast without a saddle.
     */
    @Inject(method = "canAddPassenger", at = @At("HEAD"), cancellable = true)
    private void bridle$requireSaddleToRide(Entity passenger, CallbackInfoReturnable<Boolean> cir) {
        HappyGhast self = (HappyGhast) (Object) this;
        ItemStack saddle = self.getItemBySlot(EquipmentSlot.SADDLE);
        
        // The hook only ever returns false and otherwise falls through to vanilla, so a saddle is
        // required but vanilla's own limits still apply.
        if (!BridleMountHelper.isSaddleItem(saddle)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Handles harness equipping and mounting (with saddle)
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void bridle$requireSaddleToMount(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        HappyGhast self = (HappyGhast) (Object) this;
        
        // Babies go straight to vanilla interaction, with no harness fitting or mounting.
        if (self.isBaby()) return;
        
        if (player.isSecondaryUseActive()) {
            // Don't mount on shift + right-click.
            return;
        }
        
        ItemStack held = player.getItemInHand(hand);
        
        // Equip harness if holding one and body slot is empty
        if (BridleMountHelper.isHarnessItem(held)) {
            // A harness is fitted only into an empty BODY slot; if the slot is full, a harness in
            // hand falls to the non-empty-hand check below and on to vanilla.
            ItemStack currentBody = self.getItemBySlot(EquipmentSlot.BODY);
            if (currentBody.isEmpty()) {
                ItemStack toEquip = held.copy();
                // Holding three harnesses in survival leaves two in hand and one on the ghast; in
                // creative, the hand keeps all three.
                toEquip.setCount(1);
                self.setItemSlot(EquipmentSlot.BODY, toEquip);
                
                if (!player.getAbilities().instabuild) {
                    held.shrink(1);
                }
                
                self.playSound(SoundEvents.ARMOR_EQUIP_LEATHER.value(), 1.0F, 1.0F);
                cir.setReturnValue(InteractionResult.SUCCESS);
                return;
            }
        }
        
        // Only mount with empty hand
        if (!held.isEmpty()) {
            // Any other held item leaves the interaction to vanilla.
            return;
        }
        
        ItemStack saddle = self.getItemBySlot(EquipmentSlot.SADDLE);
        if (BridleMountHelper.isSaddleItem(saddle)) {
            this.doPlayerRide(player);
            cir.setReturnValue(InteractionResult.SUCCESS);
        } else {
            // An empty hand on an unsaddled ghast ends the interaction with FAIL and skips vanilla
            // handling.
            cir.setReturnValue(InteractionResult.FAIL);
        }
    }
    
    /**
     * Prevents control if not equipped with goggles.
     * Also requires the ghast not to be on its still timeout.
     */
    @Inject(method = "getControllingPassenger", at = @At("HEAD"), cancellable = true)
    private void bridle$requireGogglesToControl(CallbackInfoReturnable<LivingEntity> cir) {
        HappyGhast self = (HappyGhast) (Object) this;
        Entity passenger = self.getFirstPassenger();
        
        // This cast relies on BridleEquipmentMixin giving every LivingEntity the bridle slot.
        ItemStack goggles = ((BridleEquipment) self).bridle$getBridleItem();
        boolean hasGoggles = !goggles.isEmpty() && goggles.getItem() == Bridle.GOGGLES_ITEM;
        
        // All three conditions must hold; otherwise null leaves a rider aboard with no control.
        if (hasGoggles && !this.isOnStillTimeout() && passenger instanceof Player player) {
            cir.setReturnValue(player);
        } else {
            cir.setReturnValue(null);
        }
    }
}
