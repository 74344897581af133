// Stand-in for the host game's LootContextParameterSet (class_8567), written for this project.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;
    private final class_176 type;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters, class_176 type) {
        this.world = world;
        this.parameters = parameters;
        this.type = type;
    }

    public class_3218 getWorld() {
        return world;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_169<T> parameter) {
        // A missing parameter gives null, where the game throws.
        return (T) parameters.get(parameter);
    }

    public class_176 getType() {
        return type;
    }

    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        /**
         * Unlike the game, nothing checks the parameters against the type.
         */
        public class_8567 method_51875(class_176 type) {
            return new class_8567(world, parameters, type);
        }
    }
}
