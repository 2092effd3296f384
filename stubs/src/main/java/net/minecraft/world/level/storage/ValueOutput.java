// Stand-in for Minecraft's ValueOutput: entity save data written into a map.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValueOutput {
    private final Map<String, Object> data = new LinkedHashMap<>();

    public <T> void store(String key, Codec<T> codec, T value) {
        data.put(key, codec.encode(value));
    }

    public void putInt(String key, int value) {
        data.put(key, value);
    }

    public Map<String, Object> data() {
        return data;
    }
}
