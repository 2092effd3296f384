/*
 * Replaces the nautilus's taming and riding rules. A player can ride it with a saddle, and a
 * per-entity temper value decides whether the nautilus accepts the rider. Feeding reaches the
 * cancelled tryToTame, which only raises temper. While a player rides an untamed nautilus, the
 * server tick rolls against temper every 60 ticks and either tames it or throws the rider off.
 * Temper is shared by mobInteract, tryToTame and tick and is kept in save data. Steering,
 * applyEffects and the ridden particles all depend on a Heart of the Sea in the bridle item
 * exposed through BridleEquipment.
 */
package com.talletro.bridle.mixin.common;

import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.nautilus.AbstractNautilus;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilus;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AbstractNautilus.class, priority = 1200)
public abstract class NautilusTamingMixin {

    @Shadow
    protected abstract void doPlayerRide(Player player);

    @Shadow
    protected abstract void usePlayerItem(Player player, InteractionHand hand, ItemStack stack);

    /**
     * Taming chance in percent, kept between 0 and 100. It rises by 10 per feeding and by 5 per
     * failed ride, and resets to 0 once tamed. It is the only one of these three fields written to
     * save data.
     */
    @Unique private int bridle$nautilusTemper = 0;
    /**
     * Counts server ticks ridden while untamed. It is not saved, so a reload restarts the 60-tick
     * wait.
     */
    @Unique private int bridle$nautilusTamingTimer = 0;
    /**
     * Active state from the previous server tick, used to play the activation sound only on the
     * change to active. It starts false after a reload, so an already active ride plays the sound
     * again on its first tick.
     */
    @Unique private boolean bridle$hasConduitActive = false;

    /**
     * Handle mount/interaction logic at HEAD before vanilla.
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void bridle$handleNautilusMount(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        AbstractNautilus self = (AbstractNautilus) (Object) this;

        // On the client this returns without a result, so vanilla interaction runs there unchanged
        // and all decisions below are made on the server.
        if (self.level().isClientSide()) return;

        // Don't interfere if player is already riding (dismounting)
        if (player.getVehicle() == self) return;

        ItemStack heldItem = player.getItemInHand(hand);

        // Handle breeding of tamed adults
        if (self.isTame() && self.getAge() == 0 && self.canFallInLove() && heldItem.is(ItemTags.NAUTILUS_FOOD)) {
            // Only a tame adult (age 0) that can fall in love reaches this branch. The food is
            // consumed and the animal enters love mode. If it is hurt it also heals 2 health, and
            // the returned SUCCESS stops vanilla from treating the food as a taming attempt.
            usePlayerItem(player, hand, heldItem);
            self.setInLove(player);
            if (self.getHealth() < self.getMaxHealth()) {
                self.heal(2.0f);
            }
            SoundEvent sound = self instanceof ZombieNautilus ? 
                SoundEvents.ZOMBIE_NAUTILUS_EAT : SoundEvents.NAUTILUS_EAT;
            self.playSound(sound, 1.0f, 1.0f);
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        // Mounting with any non-equipment item requires a saddle
        if (!self.isFood(heldItem) && !heldItem.is(Items.HEART_OF_THE_SEA) &&
                !BridleMountHelper.isSaddleItem(heldItem) && !BridleMountHelper.isArmorItem(heldItem) &&
                !heldItem.is(Items.SHEARS)) {
            
            // Items that are not food, Heart of the Sea, saddle, armor or shears are handled as a
            // mount attempt. Sneaking skips this and leaves the item to vanilla.
            if (player.isSecondaryUseActive()) {
                // Sneaking: rely on vanilla interaction
                return;
            }
            
            ItemStack currentSaddle = self.getItemBySlot(EquipmentSlot.SADDLE);
            // The slot must both be non-empty and pass the helper's saddle check, so any other
            // item in that slot does not count.
            boolean hasSaddle = !currentSaddle.isEmpty() && BridleMountHelper.isSaddleItem(currentSaddle);

            if (hasSaddle) {
                this.doPlayerRide(player);
                cir.setReturnValue(InteractionResult.SUCCESS);
            } else {
                // FAIL is set as the return value, so vanilla's own riding or interaction code
                // never runs for an unsaddled nautilus.
                cir.setReturnValue(InteractionResult.FAIL);
            }
            return;
        }

        // Stop feeding an untamed, fully healed nautilus once temper is maxed
        if (self.isFood(heldItem) && !self.isTame() && bridle$nautilusTemper >= 100 && self.getHealth() >= self.getMaxHealth()) {
            // With temper already capped and no health to restore, PASS stops vanilla from
            // consuming more food. Every other food case falls through to vanilla, which may call
            // tryToTame.
            cir.setReturnValue(InteractionResult.PASS);
            return;
        }
    }

    /**
     * Intercept tryToTame and handle taming decisions ourselves.
     * We CANCEL vanilla entirely and implement our own logic.
     */
    @Inject(method = "tryToTame", at = @At("HEAD"), cancellable = true)
    private void bridle$onTryToTame(Player player, CallbackInfo ci) {
        // Cancelling at HEAD means vanilla taming never runs. The only effect of feeding is the
        // capped temper gain below, for example 95 becomes 100 rather than 105.
        ci.cancel(); // FULLY OVERRIDE vanilla taming logic
        
        AbstractNautilus self = (AbstractNautilus) (Object) this;
        
        // Increase temper and minimal feedback
        bridle$nautilusTemper = Math.min(100, bridle$nautilusTemper + 10);
        SoundEvent sound = self instanceof ZombieNautilus ? 
            SoundEvents.ZOMBIE_NAUTILUS_EAT : SoundEvents.NAUTILUS_EAT;
        self.playSound(sound, 1.0f, 1.0f);
    }

    /**
     * Tick for Conduit activation and manual taming progression.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void bridle$onTick(CallbackInfo ci) {
        AbstractNautilus self = (AbstractNautilus) (Object) this;
        
        // The client does not run the taming logic. It only shows the particle effect, using the
        // tame state and bridle item it has locally.
        if (self.level().isClientSide()) {
            // CLIENT-SIDE: Spawn nautilus particles while a tamed, heart-equipped nautilus is ridden
            Player passenger = self.getFirstPassenger() instanceof Player p ? p : null;
            if (passenger != null && self.isTame()) {
                boolean hasHeart = false;
                if (self instanceof BridleEquipment bridleMixin) {
                    hasHeart = bridleMixin.bridle$getBridleItem().is(Items.HEART_OF_THE_SEA);
                }
                if (hasHeart) {
                    // Each offset is uniform in [-3, 3). These values are passed as the particle's
                    // motion, so particles spread out from a point 1 block above the nautilus.
                    double ox = (self.getRandom().nextDouble() - 0.5) * 6.0;
                    double oy = (self.getRandom().nextDouble() - 0.5) * 6.0;
                    double oz = (self.getRandom().nextDouble() - 0.5) * 6.0;
                    double targetX = self.getX();
                    double targetY = self.getY() + 1.0;
                    double targetZ = self.getZ();
                    self.level().addParticle(ParticleTypes.NAUTILUS, targetX, targetY, targetZ, ox, oy, oz);
                }
            }
            return;
        }

        // SERVER-SIDE ONLY
        Player passenger = self.getFirstPassenger() instanceof Player p ? p : null;
        
        boolean hasHeart = false;
        if (self instanceof BridleEquipment bridleMixin) {
            hasHeart = bridleMixin.bridle$getBridleItem().is(Items.HEART_OF_THE_SEA);
        }

        // Active means ridden by a player, tame, and bridled with a Heart of the Sea. Comparing
        // this with the stored flag plays the conduit sound once per activation, not on every
        // tick.
        boolean isActiveNow = passenger != null && self.isTame() && hasHeart;
        
        // Play our own activation sound when transitioning to active
        if (isActiveNow && !bridle$hasConduitActive) {
            // A null player sends the sound to everyone nearby, including the rider.
            self.level().playSound(null, self.getX(), self.getY(), self.getZ(), 
                SoundEvents.CONDUIT_ACTIVATE, SoundSource.NEUTRAL, 1.0f, 1.0f);
        }
        // Remember the state to detect the next transition
        bridle$hasConduitActive = isActiveNow;

        // MANUAL TAMING PROGRESSION (only for untamed nautiluses with a rider)
        if (passenger != null && !self.isTame()) {
            bridle$nautilusTamingTimer++;
            // One roll every 60 ticks of continuous riding. Dismounting or being tamed resets the
            // count through the else branch.
            if (bridle$nautilusTamingTimer >= 60) {
                bridle$nautilusTamingTimer = 0;
                
                // nextInt(100) returns 0 to 99, so temper is the success percentage. With temper
                // 30, rolls 0 to 29 tame it, a 30% chance. With temper 100 the roll always
                // succeeds.
                if (self.getRandom().nextInt(100) < bridle$nautilusTemper) {
                    self.tame(passenger);
                    self.level().broadcastEntityEvent(self, (byte) 7);
                    // Temper restarts at 0 after taming. This is saved, so the nautilus keeps that
                    // value.
                    bridle$nautilusTemper = 0;
                } else {
                    // STRIP RIDER IMMEDIATELY
                    passenger.stopRiding();
                    self.level().broadcastEntityEvent(self, (byte) 6);
                    // Each failed ride makes the next attempt easier. For example, 30 becomes 35,
                    // and the value is capped at 100.
                    bridle$nautilusTemper = Math.min(100, bridle$nautilusTemper + 5);
                    SoundEvent sound = self instanceof ZombieNautilus ? 
                        SoundEvents.ZOMBIE_NAUTILUS_HURT : SoundEvents.NAUTILUS_HURT;
                    self.playSound(sound, 1.0f, 1.0f);
                    // A count of 0 sends one particle each to the clients, moving by the offsets.
                    for (int i = 0; i < 20; i++) {
                        ((ServerLevel) self.level()).sendParticles(ParticleTypes.BUBBLE, self.getRandomX(0.8), self.getRandomY() + 0.3, self.getRandomZ(0.8), 0,
                            (self.getRandom().nextDouble() - 0.5) * 0.3, (self.getRandom().nextDouble() - 0.5) * 0.3, (self.getRandom().nextDouble() - 0.5) * 0.3, 1.0);
                    }
                    // ESCAPE IMMEDIATELY & VISIBLY
                    Vec3 escapeVec = self.getLookAngle().scale(-1.2);
                    // The nautilus is pushed backwards at 1.2 times its look vector, with a fixed
                    // upward speed of 0.35, so the escape is visible.
                    self.setDeltaMovement(escapeVec.x, 0.35, escapeVec.z);
                    // Marking the entity as hurt gets the new velocity sent to clients on the next
                    // tracking update, not only applied on the server.
                    self.hurtMarked = true;
                    self.setDashing(true); 
                }
            }
        } else {
            // Reached when there is no player rider or the nautilus is tame, so an interrupted
            // attempt does not carry its progress into a later ride.
            bridle$nautilusTamingTimer = 0;
        }
    }

    /**
     * Control movement only if Tamed AND has Heart of the Sea.
     */
    @Inject(method = "getControllingPassenger", at = @At("HEAD"), cancellable = true)
    private void bridle$requireTameAndHeartOfSeaToControl(CallbackInfoReturnable<LivingEntity> cir) {
        AbstractNautilus self = (AbstractNautilus) (Object) this;
        // Returning null means no passenger steers. An untamed nautilus therefore carries its
        // rider without taking movement input.
        if (!self.isTame()) {
            cir.setReturnValue(null);
            return;
        }
        
        // Require Heart of the Sea for movement
        boolean hasHeart = false;
        if (self instanceof BridleEquipment bridleMixin) {
            hasHeart = bridleMixin.bridle$getBridleItem().is(Items.HEART_OF_THE_SEA);
        }
        
        // A tame nautilus without a Heart of the Sea is also unsteerable. With the heart, nothing
        // is set and vanilla picks the controlling passenger.
        if (!hasHeart) {
            cir.setReturnValue(null);
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void bridle$writeNautilusTemper(ValueOutput output, CallbackInfo ci) {
        // Written at the end of vanilla save data, under a namespaced key so it does not clash
        // with vanilla fields.
        output.putInt("bridle:nautilus_temper", bridle$nautilusTemper);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void bridle$readNautilusTemper(ValueInput input, CallbackInfo ci) {
        // Missing data, for example an entity saved before this key existed, starts at temper 0.
        bridle$nautilusTemper = input.getIntOr("bridle:nautilus_temper", 0);
    }

    @Inject(method = "applyEffects", at = @At("HEAD"), cancellable = true)
    private void bridle$requireHeartOfSeaForEffects(Level level, CallbackInfo ci) {
        AbstractNautilus self = (AbstractNautilus) (Object) this;
        boolean hasHeart = false;
        if (self instanceof BridleEquipment bridleMixin) {
            hasHeart = bridleMixin.bridle$getBridleItem().is(Items.HEART_OF_THE_SEA);
        }
        // Cancelling at HEAD skips vanilla's applyEffects completely whenever the bridle item is
        // not a Heart of the Sea.
        if (!hasHeart) {
            ci.cancel();
        }
    }
}
