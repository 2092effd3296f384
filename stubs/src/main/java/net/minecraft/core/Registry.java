// Stand-in for Minecraft's Registry: values by id, in registration order, with numeric ids.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final List<T> byId = new ArrayList<>();
    private final Map<Identifier, T> byKey = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byKey.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id);
        registry.byId.add(value);
        registry.byKey.put(id, value);
        registry.keys.put(value, id);
        return value;
    }

    public Identifier getKey(T value) {
        return keys.get(value);
    }

    public T getValue(Identifier id) {
        return byKey.get(id);
    }

    public int getId(T value) {
        return byId.indexOf(value);
    }

    /**
     * Out-of-range ids throw here, where Minecraft's registries return null.
     */
    public T byId(int id) {
        return byId.get(id);
    }

    public Set<Identifier> keySet() {
        return byKey.keySet();
    }
}
