// Stand-in for Minecraft's MultiPlayerGameMode: entity right-clicks and menu clicks go to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.phys.EntityHitResult;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Sends the interact packet; the server's answer is the result. */
    public InteractionResult interact(Player player, Entity target, EntityHitResult hitResult, InteractionHand hand) {
        MinecraftServer server = minecraft.getSingleplayerServer();
        // The game instead returns the client's own interaction result without waiting for the
        // server.
        return server.handlePacket(() -> server.player.connection.handleInteract(target.getId(), hand));
    }

    /** A horse's inventory is opened by the server. */
    public boolean isServerControlledInventory() {
        return minecraft.player.isPassenger() && minecraft.player.getVehicle() instanceof AbstractHorse;
    }

    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
        player.containerMenu.clicked(slotId, button, clickType, player);
        MinecraftServer server = minecraft.getSingleplayerServer();
        server.handlePacket(() -> server.player.connection.handleContainerClick(containerId, slotId, button, clickType));
    }
}
