// Stand-in for Minecraft's ServerLevel: a new entity gets a client copy and is tracked by the players.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public boolean isClientSide() {
        return false;
    }

    public List<ServerPlayer> players() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    /** Sends particles to the client, whose level adds them; a count of 0 is one particle moving by the offsets times speed. */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        server.client().level.addParticle(particle, x, y, z, dx * speed, dy * speed, dz * speed);
        return 1;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        if (!(entity instanceof ServerPlayer)) server.startTracking(entity);
        return true;
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        server.stopTracking(entity);
    }
}
