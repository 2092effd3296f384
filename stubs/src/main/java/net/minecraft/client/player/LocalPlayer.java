// Stand-in for Minecraft's LocalPlayer: sends its sneaking, inventory key and menu closing to the server.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, ClientLevel level) {
        super(level);
        this.minecraft = minecraft;
    }

    @Override
    public void setShiftKeyDown(boolean down) {
        super.setShiftKeyDown(down);
        sendCommand(down ? ServerboundPlayerCommandPacket.Action.PRESS_SHIFT_KEY : ServerboundPlayerCommandPacket.Action.RELEASE_SHIFT_KEY);
    }

    public void sendOpenInventory() {
        sendCommand(ServerboundPlayerCommandPacket.Action.OPEN_INVENTORY);
    }

    /**
     * Runs the server's handler directly on the single-player server, where the game would send a
     * packet over its connection.
     */
    private void sendCommand(ServerboundPlayerCommandPacket.Action action) {
        MinecraftServer server = minecraft.getSingleplayerServer();
        server.handlePacket(() -> server.player.connection.handlePlayerCommand(new ServerboundPlayerCommandPacket(this, action)));
    }

    @Override
    public void closeContainer() {
        MinecraftServer server = minecraft.getSingleplayerServer();
        server.handlePacket(() -> server.player.connection.handleContainerClose());
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        super.closeContainer();
        minecraft.setScreen(null);
    }
}
