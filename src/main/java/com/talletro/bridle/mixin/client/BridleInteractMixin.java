package com.talletro.bridle.mixin.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.talletro.bridle.BridleClient;
import com.talletro.bridle.network.EquipArmorPayload;
import com.talletro.bridle.network.EquipBlanketPayload;
import com.talletro.bridle.network.EquipBridlePayload;
import com.talletro.bridle.network.EquipSaddlePayload;
import com.talletro.bridle.network.RequestOpenMountInventoryPayload;
import com.talletro.bridle.network.UnequipPayload;
import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleMountHelper;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.animal.nautilus.AbstractNautilus;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts interactions with bridle mounts on the client.
 * <p>
 * Handles two interaction types:
 * <ul>
 *   <li><strong>Ctrl/Shift+right-click</strong> - Requests our custom mount inventory from the server</li>
 *   <li><strong>Plain right-click</strong> - Equips or unequips items (saddles, bridles, armor, etc.) via packet</li>
 * </ul>
 */
@Mixin(MultiPlayerGameMode.class)
public class BridleInteractMixin {

    /**
     * Handles client-side prediction for bridle mount interactions.
     * Intercepts before the vanilla interact logic to provide immediate feedback.
     */
    @Inject(method = "interact", at = @At("HEAD"), cancellable = true)
    private void bridle$handleInteract(
            Player player,
            Entity target,
            EntityHitResult hitResult,
            InteractionHand hand,
            CallbackInfoReturnable<InteractionResult> cir
    ) {
        // Only handle main hand interactions
        if (hand != InteractionHand.MAIN_HAND) {
            // Returning without a value lets vanilla continue. Only the main-hand call is handled,
            // so each interact call sends at most one packet.
            return;
        }

        // Only handle living mount interactions
        if (!(target instanceof LivingEntity mount)) {
            return;
        }

        // Check if this is a supported bridle mount
        if (!BridleMountHelper.isMount(mount)) {
            return;
        }

        // Only the left control key is checked. Shift comes from the player's sneak state, not
        // from the keyboard.
        boolean ctrlDown = InputConstants.isKeyDown(Minecraft.getInstance().getWindow(), 341); // GLFW_KEY_LEFT_CONTROL
        boolean shiftDown = player.isShiftKeyDown();
        ItemStack heldItem = player.getItemInHand(hand);

        // For baby mounts, don't intercept feeding or spawn egg usage
        if (mount.isBaby()) {
            // Allow spawn egg interactions for babies
            if (isSpawnEggItem(heldItem)) {
                return;
            }
            // Allow breeding items to go through vanilla flow
            if (mount instanceof Animal animal && animal.isFood(heldItem)) {
                return;
            }
            if (mount instanceof AbstractHorse horse && horse.isFood(heldItem)) {
                return;
            }

            // Block mod items and Ctrl/Shift interactions on babies
            boolean isModItem = BridleMountHelper.isSaddleItem(heldItem)
                    || BridleMountHelper.isBridleItem(heldItem)
                    || BridleMountHelper.isGogglesItem(heldItem)
                    || heldItem.is(Items.HEART_OF_THE_SEA)
                    || BridleMountHelper.isArmorItem(heldItem)
                    || BridleMountHelper.isHarnessItem(heldItem)
                    || heldItem.getItem() == Items.SHEARS;
            // Babies take no equipment and get no mount inventory. Mod items and Ctrl/Shift clicks
            // are refused with FAIL instead of going to vanilla or the server.
            if (ctrlDown || shiftDown || isModItem) {
                cir.setReturnValue(InteractionResult.FAIL);
                return;
            }

            // Normal right-click, no mod items: pass through to vanilla
            return;
        }

        // Plain right-click: equip/unequip items
        // Only intercept if the appropriate slot is empty; otherwise let vanilla handle
        if (!ctrlDown && !shiftDown) {
            // Allow spawn egg usage through to vanilla
            if (isSpawnEggItem(heldItem)) {
                return;
            }
            // Allow breeding items to go through vanilla flow
            if (mount instanceof Animal animal && animal.isFood(heldItem)) {
                return;
            }
            if (mount instanceof AbstractHorse horse && horse.isFood(heldItem)) {
                return;
            }

            // Shears: send unequip packet if anything is equipped
            if (heldItem.getItem() == Items.SHEARS) {
                // The body slot counts only for mounts with an armor slot, happy ghasts and
                // llamas. A filled body slot on any other mount does not trigger an unequip.
                boolean hasArmor = (BridleMountHelper.hasArmorSlot(mount)
                        || mount instanceof HappyGhast
                        || mount instanceof Llama)
                        && !mount.getItemBySlot(EquipmentSlot.BODY).isEmpty();
                boolean hasBridle = mount instanceof BridleEquipment br && !br.bridle$getBridleItem().isEmpty();
                boolean hasSaddle = !mount.getItemBySlot(EquipmentSlot.SADDLE).isEmpty();

                if (hasArmor || hasBridle || hasSaddle) {
                    // If the server has not registered this channel, no value is set and vanilla
                    // shears handling runs.
                    if (ClientPlayNetworking.canSend(UnequipPayload.ID.id())) {
                        ClientPlayNetworking.send(new UnequipPayload(mount.getId()));
                        cir.setReturnValue(InteractionResult.SUCCESS);
                    }
                } else {
                    // Nothing is equipped, so FAIL stops the vanilla shears interaction.
                    cir.setReturnValue(InteractionResult.FAIL);
                }
                return;
            }

            // Saddle: equip if empty
            if (BridleMountHelper.isSaddleItem(heldItem)) {
                ItemStack currentSaddle = mount.getItemBySlot(EquipmentSlot.SADDLE);
                // An occupied saddle slot returns with no value, leaving the click to vanilla.
                if (currentSaddle.isEmpty()) {
                    if (ClientPlayNetworking.canSend(EquipSaddlePayload.ID.id())) {
                        ClientPlayNetworking.send(new EquipSaddlePayload(mount.getId()));
                        cir.setReturnValue(InteractionResult.SUCCESS);
                    }
                    // Returns even when the packet can't be sent, so vanilla handles the saddle.
                    return;
                }
                // Saddle already equipped - let vanilla handle
                return;
            }

            // Bridle/Goggles/Heart of the Sea: equip if empty
            if (BridleMountHelper.isBridleItem(heldItem) || BridleMountHelper.isGogglesItem(heldItem) || heldItem.is(Items.HEART_OF_THE_SEA)) {
                boolean isHappyGhast = mount instanceof HappyGhast;
                boolean isNautilus = mount instanceof AbstractNautilus;
                // HappyGhast uses goggles, Nautiluses use Heart of the Sea, others use bridle
                boolean usesThisItem = (isHappyGhast && BridleMountHelper.isGogglesItem(heldItem))
                        || (isNautilus && heldItem.is(Items.HEART_OF_THE_SEA))
                        || (!isHappyGhast && !isNautilus && BridleMountHelper.usesBridle(mount) && BridleMountHelper.isBridleItem(heldItem));
                // An item that doesn't suit this mount type, such as goggles on a horse, skips
                // equipping and only the saddle check below applies.
                if (usesThisItem) {
                    // All three items are checked against the same bridle slot, and each sends
                    // EquipBridlePayload.
                    boolean hasBridle = mount instanceof BridleEquipment br && !br.bridle$getBridleItem().isEmpty();
                    if (!hasBridle) {
                        if (ClientPlayNetworking.canSend(EquipBridlePayload.ID.id())) {
                            ClientPlayNetworking.send(new EquipBridlePayload(mount.getId()));
                            cir.setReturnValue(InteractionResult.SUCCESS);
                        }
                        return;
                    }
                    // Bridle/goggles/heart already equipped - fall through to check saddle
                    if (!mount.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()) {
                        return;
                    }
                }
                // Saddle is missing - block the interaction
                if (mount.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()) {
                    cir.setReturnValue(InteractionResult.FAIL);
                }
                return;
            }

            // Any armor item: equip if the mount has an empty armor slot
            if (BridleMountHelper.isArmorItem(heldItem)) {
                // Mounts without an armor slot go straight to the saddle check, so armor is
                // refused on them unless they are saddled.
                if (BridleMountHelper.hasArmorSlot(mount)) {
                    ItemStack currentArmor = mount.getItemBySlot(EquipmentSlot.BODY);
                    if (currentArmor.isEmpty()) {
                        if (ClientPlayNetworking.canSend(EquipArmorPayload.ID.id())) {
                            ClientPlayNetworking.send(new EquipArmorPayload(mount.getId()));
                            cir.setReturnValue(InteractionResult.SUCCESS);
                        }
                        return;
                    }
                    // Body slot occupied - let vanilla handle if saddle is equipped
                    if (!mount.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()) {
                        return;
                    }
                }
                // Saddle is missing - block the interaction
                if (mount.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()) {
                    cir.setReturnValue(InteractionResult.FAIL);
                }
                return;
            }

            // Harness/Blanket: equip if empty (HappyGhast/Llama only)
            if (BridleMountHelper.isHarnessItem(heldItem)) {
                boolean isHappyGhast = mount instanceof HappyGhast;
                boolean isLlama = mount instanceof Llama;
                if (isHappyGhast || isLlama) {
                    // Adult mounts have BODY slot for blanket - check if occupied
                    if (!mount.isBaby()) {
                        ItemStack currentBody = mount.getItemBySlot(EquipmentSlot.BODY);
                        if (currentBody.isEmpty()) {
                            if (ClientPlayNetworking.canSend(EquipBlanketPayload.ID.id())) {
                                ClientPlayNetworking.send(new EquipBlanketPayload(mount.getId()));
                                cir.setReturnValue(InteractionResult.SUCCESS);
                            }
                            return;
                        }
                    }
                    // Body occupied - let vanilla handle if saddle is equipped
                    if (!mount.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()) {
                        return;
                    }
                }
                // Saddle is missing - block the interaction
                if (mount.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()) {
                    cir.setReturnValue(InteractionResult.FAIL);
                }
                return;
            }

            // Carpet: let vanilla handle
            if (BridleMountHelper.isCarpetItem(heldItem)) {
                // Returns before the saddle check, so carpets reach vanilla even on an unsaddled
                // mount.
                return;
            }

            // Any other item: block only when the saddle is missing
            if (mount.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()) {
                cir.setReturnValue(InteractionResult.FAIL);
            }
            return;
        }

        // Ctrl/Shift+right-click: skip if the mount is ridden by someone else
        if (mount.isVehicle() && !mount.hasPassenger(player)) {
            return;
        }

        // If the server has not registered this channel, no value is set and vanilla handles the
        // click.
        if (!ClientPlayNetworking.canSend(RequestOpenMountInventoryPayload.ID.id())) {
            return;
        }

        // Set clientMount for immediate GUI creation
        BridleClient.clientMount = mount;

        // Send packet to request inventory opening on server
        ClientPlayNetworking.send(new RequestOpenMountInventoryPayload(mount.getId()));

        // Return SUCCESS for client prediction - don't send the original interact packet
        cir.setReturnValue(InteractionResult.SUCCESS);
    }

    /**
     * Check if an ItemStack is a spawn egg by class or by registry path.
     */
    private static boolean isSpawnEggItem(ItemStack stack) {
        // Empty stacks are never spawn eggs, and this skips the registry lookup.
        if (stack.isEmpty()) return false;
        if (stack.getItem() instanceof SpawnEggItem) return true;
        // Matching the path also catches egg items that don't extend SpawnEggItem, e.g. a path
        // such as "zombie_spawn_egg".
        String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        return path.contains("spawn_egg");
    }
}
