// Stand-in for the host game's ComponentType (class_9331), written for this project: a data
// component type, saved through its codec. Stacks are not sent over a network here, so the packet
// codec is taken and not kept.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9331<T> {
    private final Codec<T> codec;

    private class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    /** Null for a component that is not saved. */
    public Codec<T> getCodec() {
        return codec;
    }

    @Override
    public String toString() {
        return String.valueOf(class_2378.get(class_7924.field_49659).getId(this));
    }

    public static class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            return this;
        }

        /**
         * Unlike the game, this builds even when no codec was set.
         */
        public class_9331<T> method_57880() {
            return new class_9331<>(codec);
        }
    }
}
