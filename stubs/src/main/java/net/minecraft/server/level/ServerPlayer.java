// Stand-in for Minecraft's ServerPlayer: opens menus and tells the client, closes them when no longer valid.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
        this.connection = new ServerGamePacketListenerImpl(this);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        // Unlike Minecraft, a null menu from the provider is not checked; Minecraft returns an
        // empty OptionalInt then.
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        containerMenu = menu;
        // the open-screen packet: menu type, id and title
        MenuScreens.create(menu.getType(), server.client(), containerCounter, provider.getDisplayName());
        broadcastMenu();
        return OptionalInt.of(containerCounter);
    }

    /** Hands the open menu's changes to the client's menu of the same id. */
    public void broadcastMenu() {
        AbstractContainerMenu remote = server.client().player.containerMenu;
        if (containerMenu != null && remote != null && remote.containerId == containerMenu.containerId) containerMenu.broadcastChanges(remote);
    }

    @Override
    public void closeContainer() {
        doCloseContainer();
        server.client().player.clientSideCloseContainer();
    }

    public void doCloseContainer() {
        super.closeContainer();
    }

    @Override
    public void tick() {
        super.tick();
        if (containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
    }
}
