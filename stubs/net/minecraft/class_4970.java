// Stand-in for the host game's AbstractBlock (class_4970), written for this project: the block
// behaviour the host calls, with the host's defaults.
package net.minecraft;

import java.util.List;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Use with an item in hand; by default the block's plain use runs next. */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** What the block drops when broken; nothing unless a block says so. */
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // Vanilla rolls the block's loot table here; this stub always drops nothing.
        return List.of();
    }

    /** The state at pos was replaced by newState; a block entity of another block goes away. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!newState.method_27852(state.method_26204())) world.removeBlockEntity(pos);
    }

    public static class class_2251 {
        public float hardness;
        public float resistance;
        public boolean opaque = true;
        public class_3620 mapColor;
        public ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }
    }
}
