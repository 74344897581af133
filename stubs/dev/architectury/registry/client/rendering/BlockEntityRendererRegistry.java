// Stand-in for Architectury's BlockEntityRendererRegistry, written for this project: keeps the
// factories so tests can create the renderer for a block entity type.
package dev.architectury.registry.client.rendering;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_827;

public final class BlockEntityRendererRegistry {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private BlockEntityRendererRegistry() {
    }

    public static <T extends class_2586> void register(class_2591<? extends T> type, class_5614<? super T> provider) {
        FACTORIES.put(type, provider);
    }

    /** A new renderer from the factory registered for the type, or null when none is. */
    @SuppressWarnings("unchecked")
    public static <T extends class_2586> class_827<T> get(class_2591<T> type) {
        class_5614<T> factory = (class_5614<T>) FACTORIES.get(type);
        return factory == null ? null : factory.create(new class_5614.class_5615());
    }
}
