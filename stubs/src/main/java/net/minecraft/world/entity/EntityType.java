// Stand-in for Minecraft's EntityType: names an entity kind and creates its entities.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final String name;
    private final EntityFactory<T> factory;

    public EntityType(String name, EntityFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T create(Level level) {
        // Unlike Minecraft, never null: no feature-flag check.
        return factory.create(this, level);
    }

    public Component getDescription() {
        return Component.translatable("entity.minecraft." + name);
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
