// Stand-in for Minecraft's server packet handler for one player: commands, entity interaction, menu clicks.
package net.minecraft.server.network;

import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ClickType;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /** Sneaking; opening the inventory of a vehicle that has its own is left out of this stand-in. */
    public void handlePlayerCommand(ServerboundPlayerCommandPacket packet) {
        PacketUtils.ensureRunningOnSameThread(packet, this, player.level());
        switch (packet.getAction()) {
            case PRESS_SHIFT_KEY -> player.setShiftKeyDown(true);
            case RELEASE_SHIFT_KEY -> player.setShiftKeyDown(false);
            default -> {
            }
        }
    }

    public InteractionResult handleInteract(int entityId, InteractionHand hand) {
        Entity target = player.level().getEntity(entityId);
        if (target == null || !player.canInteractWithEntity(target, 3.0)) return InteractionResult.PASS;
        return target.interact(player, hand);
    }

    public void handleContainerClick(int containerId, int slotId, int button, ClickType clickType) {
        // Unlike Minecraft, this skips the spectator, stillValid and slot-range checks before
        // clicking.
        if (player.containerMenu != null && player.containerMenu.containerId == containerId) {
            player.containerMenu.clicked(slotId, button, clickType, player);
        }
    }

    public void handleContainerClose() {
        player.doCloseContainer();
    }
}
