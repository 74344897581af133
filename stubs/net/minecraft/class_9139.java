// Stand-in for the host game's class_9139 (PacketCodec), written for this project.
package net.minecraft;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** PacketCodec.of: builds a codec from a value-first encoder and a decoder. */
    static <B, V> class_9139<B, V> method_56438(ValueFirstEncoder<B, V> encoder, Decoder<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.decode(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.encode(value, buf);
            }
        };
    }

    @FunctionalInterface
    interface ValueFirstEncoder<B, V> {
        void encode(V value, B buf);
    }

    @FunctionalInterface
    interface Decoder<B, V> {
        V decode(B buf);
    }
}
