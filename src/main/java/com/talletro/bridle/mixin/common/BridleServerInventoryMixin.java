package com.talletro.bridle.mixin.common;

import com.talletro.bridle.Bridle;
import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts mount inventory open requests from clients.
 * When a player riding a mount presses the inventory key, the client sends
 * this packet. We intercept it here and directly open the mount's GUI on
 * the server.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public class BridleServerInventoryMixin {
    
    @Shadow public ServerPlayer player;
    
    /**
     * This runs right after vanilla hands the packet to the server thread, so the mount menu opens
     * there and can replace vanilla handling. Other packet actions pass through untouched.
     */
    @Inject(method = "handlePlayerCommand", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread", shift = At.Shift.AFTER), cancellable = true)
    private void bridle$onPlayerCommand(ServerboundPlayerCommandPacket packet, CallbackInfo ci) {
        if (packet.getAction() == ServerboundPlayerCommandPacket.Action.OPEN_INVENTORY) {
            Entity vehicle = this.player.getVehicle();
            
            // Non-living vehicles, and living vehicles that are not mounts, fall through to
            // vanilla handling.
            if (vehicle instanceof LivingEntity mount && BridleMountHelper.isMount(mount)) {
                Bridle.openMountMenu(this.player, mount);
                // Cancelling stops vanilla from also handling the same open request.
                ci.cancel();
            }
        }
    }
}
