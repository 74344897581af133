// Stand-in for the host game's BlockEntity (class_2586), written for this project.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_1937 getWorld() {
        return field_11863;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void setCachedState(class_2680 state) {
        this.cachedState = state;
    }

    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
    }

    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
    }

    /** Loads the block entity from its saved tag. */
    public final void read(class_2487 tag, class_7225.class_7874 registries) {
        method_11014(tag, registries);
    }

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    /** What clients get when the block entity is sent to them; null sends nothing. */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return null;
    }

    /**
     * Empty here; in the game it marks the chunk for saving when a world is set.
     */
    public void method_5431() {
    }
}
