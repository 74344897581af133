// Stand-in for Architectury's DeferredRegister, written for this project: collects entries and
// puts them into the host registry, in order, when register() is called.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

/**
 * Unlike Architectury's, entries added after register() are never registered here, and a second
 * register() runs the suppliers again instead of throwing.
 */
public class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final Map<RegistrySupplier<?>, Supplier<?>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(class_2960.method_60655(modId, id));
        entries.put(entry, supplier);
        return entry;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        entries.forEach((entry, supplier) -> {
            RegistrySupplier<Object> target = (RegistrySupplier<Object>) entry;
            target.value = class_2378.register(key, entry.getId(), (T) supplier.get());
        });
    }
}
