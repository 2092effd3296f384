// Stand-in for Minecraft's ValueInput: entity save data read from a map.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

public class ValueInput {
    private final Map<String, Object> data;

    public ValueInput(Map<String, Object> data) {
        this.data = data;
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        Object value = data.get(key);
        // Bad data throws here, where the game's read gives empty.
        return value == null ? Optional.empty() : Optional.of(codec.decode(value));
    }

    public int getIntOr(String key, int fallback) {
        return data.get(key) instanceof Integer value ? value : fallback;
    }
}
