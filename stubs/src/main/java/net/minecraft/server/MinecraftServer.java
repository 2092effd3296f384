// Stand-in for Minecraft's integrated server: runs tasks at once, ticks, and sends its vanilla state to the client.
package net.minecraft.server;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class MinecraftServer {
    private final Minecraft client;
    public final ServerLevel level = new ServerLevel(this);
    public final ServerPlayer player;

    public MinecraftServer(Minecraft client) {
        this.client = client;
        this.player = new ServerPlayer(this, level);
        level.addFreshEntity(player);
    }

    public Minecraft client() {
        return client;
    }

    /**
     * Runs the task at once; Minecraft's server queues tasks sent from other threads to its own
     * thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /** Handles one packet from the client, then sends the resulting state back. */
    public <T> T handlePacket(Supplier<T> handler) {
        T result = handler.get();
        sync();
        return result;
    }

    public void handlePacket(Runnable handler) {
        handlePacket(() -> {
            handler.run();
            return null;
        });
    }

    public void tickServer() {
        level.tick();
        sync();
    }

    public void sync() {
        for (Entity entity : level.getEntities()) {
            Entity copy = client.level.getEntity(entity.getId());
            if (copy != null) entity.syncTo(copy);
        }
        player.broadcastMenu();
    }

    public void startTracking(Entity entity) {
        Entity copy = entity.getType().create(client.level);
        copy.setId(entity.getId());
        client.level.addFreshEntity(copy);
        entity.syncTo(copy);
        for (ServerPlayer tracking : level.players()) {
            EntityTrackingEvents.START_TRACKING.listeners().forEach(listener -> listener.onStartTracking(entity, tracking));
        }
    }

    public void stopTracking(Entity entity) {
        Entity copy = client.level.getEntity(entity.getId());
        if (copy != null) client.level.removeEntity(copy);
    }
}
