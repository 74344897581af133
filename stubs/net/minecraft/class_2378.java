// Stand-in for the host game's Registry (class_2378), written for this project: one map of id to
// value for each registry key.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private static final Map<class_5321<?>, class_2378<?>> REGISTRIES = new HashMap<>();
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> get(class_5321<class_2378<T>> key) {
        return (class_2378<T>) REGISTRIES.computeIfAbsent(key, k -> new class_2378<>());
    }

    /**
     * Never frozen, unlike the host's registries; one value under two ids is accepted, and getId
     * then gives the later id.
     */
    public static <T, V extends T> V register(class_5321<class_2378<T>> key, class_2960 id, V value) {
        class_2378<T> registry = get(key);
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.entries.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T value) {
        return ids.get(value);
    }

    public Map<class_2960, T> entries() {
        return entries;
    }
}
