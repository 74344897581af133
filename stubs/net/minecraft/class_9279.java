// Stand-in for the host game's class_9279 (NbtComponent, the custom-data item component), written for this project.
package net.minecraft;

import com.mojang.serialization.Codec;

/** An immutable holder of a compound. */
public final class class_9279 {
    public static final Codec<class_9279> CODEC = class_2487.field_25128.xmap(
            class_9279::method_57456, component -> component.nbt);

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** NbtComponent.of: keeps a copy of the tag. */
    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10553());
    }

    /** copyNbt. */
    public class_2487 method_57461() {
        return nbt.method_10553();
    }

    public boolean method_57458() {
        return nbt.method_33133();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 other && nbt.equals(other.nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }

    @Override
    public String toString() {
        return nbt.toString();
    }
}
