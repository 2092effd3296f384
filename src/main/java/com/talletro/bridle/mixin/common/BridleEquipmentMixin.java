/*
 * Gives every LivingEntity one extra item slot for a bridle or goggles, reachable through the
 * BridleEquipment interface. The setter keeps the field non-null by turning null into EMPTY. The
 * slot is saved under "bridle:bridle_item" only when it is non-empty, and is read back with EMPTY
 * as the default. When a mount dies, dropEquipment spawns copies of its saddle, body item and
 * bridle item and then clears each one, so nothing is dropped twice.
 */
package com.talletro.bridle.mixin.common;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds bridle item storage to LivingEntity
 */
@Mixin(LivingEntity.class)
public class BridleEquipmentMixin implements BridleEquipment {
    
    /**
     * Starts as EMPTY, so entities that never got a bridle read as empty rather than null.
     */
    @Unique
    private ItemStack bridle$bridleItem = ItemStack.EMPTY;
    
    @Override
    public ItemStack bridle$getBridleItem() {
        return bridle$bridleItem;
    }
    
    @Override
    public void bridle$setBridleItem(ItemStack stack) {
        // Null becomes EMPTY, which lets callers test isEmpty() without a null check.
        this.bridle$bridleItem = stack == null ? ItemStack.EMPTY : stack;
    }
    
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void bridle$save(ValueOutput output, CallbackInfo ci) {
        // Empty stacks are not written, and loading then falls back to EMPTY through orElse, so
        // the round trip is the same.
        if (bridle$bridleItem != null && !bridle$bridleItem.isEmpty()) {
            output.store("bridle:bridle_item", ItemStack.CODEC, bridle$bridleItem);
        }
    }
    
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void bridle$load(ValueInput input, CallbackInfo ci) {
        // A saved entity with no bridle key gets EMPTY here, which replaces any item already in
        // memory.
        this.bridle$bridleItem = input.read("bridle:bridle_item", ItemStack.CODEC).orElse(ItemStack.EMPTY);
    }
    
    /**
     * Drops custom equipment (saddle, harness, bridle/goggles) on death
     */
    @Inject(method = "dropEquipment", at = @At("TAIL"))
    private void bridle$dropCustomEquipmentOnDeath(ServerLevel world, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        
        // Only mounts get these extra drops; for other entities, vanilla drop handling is
        // unchanged.
        if (!BridleMountHelper.isMount(self)) {
            return;
        }
        
        ItemStack saddle = self.getItemBySlot(EquipmentSlot.SADDLE);
        if (!saddle.isEmpty()) {
            // A copy is dropped and the slot is cleared afterwards, so the dead entity no longer
            // holds the item.
            self.spawnAtLocation(world, saddle.copy());
            self.setItemSlot(EquipmentSlot.SADDLE, ItemStack.EMPTY);
        }
        
        ItemStack body = self.getItemBySlot(EquipmentSlot.BODY);
        if (!body.isEmpty()) {
            self.spawnAtLocation(world, body.copy());
            self.setItemSlot(EquipmentSlot.BODY, ItemStack.EMPTY);
        }
        
        if (bridle$bridleItem != null && !bridle$bridleItem.isEmpty()) {
            self.spawnAtLocation(world, bridle$bridleItem.copy());
            // Clearing after the drop stops a second dropEquipment call from spawning the bridle
            // again.
            bridle$bridleItem = ItemStack.EMPTY;
        }
    }
}
