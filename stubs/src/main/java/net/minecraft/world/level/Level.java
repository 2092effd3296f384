// Stand-in for Minecraft's Level: its entities by id, and the sounds, particles and entity events it was given.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Byte> entityEvents = new ArrayList<>();

    public abstract boolean isClientSide();

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public Collection<Entity> getEntities() {
        return entities.values();
    }

    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getId());
    }

    public void tick() {
        new ArrayList<>(entities.values()).forEach(Entity::tick);
    }

    /**
     * Sounds, particles and entity events are only recorded in these lists, ignoring position,
     * volume and pitch; nothing is played or sent.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        entityEvents.add(event);
    }
}
