// Stand-in for the host game's Block (class_2248), written for this project.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState;

    public class_2248(class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : builder.properties) values.put(property, property.getValues().get(0));
        this.defaultState = new class_2680(this, values);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 context) {
        return defaultState;
    }

    /** The block's item: the registered block item that places it. */
    @Override
    public class_1792 method_8389() {
        return class_2378.get(class_7924.field_41197).entries().values().stream()
                .filter(item -> item instanceof class_1747 blockItem && blockItem.getBlock() == this)
                .findFirst().orElse(class_1802.AIR);
    }

    /** Drops what the block gives when broken at pos. */
    public static void dropStacks(class_2680 state, class_1937 world, class_2338 pos) {
        // Unlike the host, there is no tile-drop game rule check and no after-drop hook on the
        // state, and the loot context gets no origin, tool or block entity.
        if (!(world instanceof class_3218 serverWorld)) return;
        for (class_1799 stack : state.method_26204().method_9560(state, new class_8567.class_8568(serverWorld)))
            class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
    }

    @Override
    public String toString() {
        return "Block{" + class_2378.get(class_7924.field_41254).getId(this) + "}";
    }
}
