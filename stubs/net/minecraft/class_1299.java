// Stand-in for the host game's EntityType (class_1299), written for this project.
package net.minecraft;

import java.util.Optional;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_4836> field_22281 = register("piglin", class_4836::new, 0.6f, 1.95f);
    public static final class_1299<class_1657> field_6097 = register("player", null, 0.6f, 1.8f);
    /**
     * In the game the item type can create item entities, but here its factory is null, so
     * method_5883 gives null for it.
     */
    public static final class_1299<class_1542> ITEM = register("item", null, 0.25f, 0.25f);

    private final BiFunction<class_1299<T>, class_1937, T> factory;
    public final float width;
    public final float height;

    private class_1299(BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) {
        return class_2378.register(class_7924.ENTITY_TYPE, class_2960.method_60655("minecraft", id), new class_1299<>(factory, width, height));
    }

    public static class_2960 method_5890(class_1299<?> type) {
        return class_2378.get(class_7924.ENTITY_TYPE).getId(type);
    }

    public static Optional<class_1299<?>> method_5898(String id) {
        return Optional.ofNullable(class_2378.get(class_7924.ENTITY_TYPE).get(class_2960.method_60654(id)));
    }

    /** A new entity of this type in the world, not yet spawned; null for types made otherwise. */
    public T method_5883(class_1937 world, class_3730 reason) {
        return factory == null ? null : factory.apply(this, world);
    }
}
