// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec), written for this project.
// Unlike the real one it only works on NBT tags: a value is encoded to a tag and decoded from one.
package com.mojang.serialization;

import java.util.function.Function;

import net.minecraft.class_2520;

public interface Codec<A> {
    class_2520 encode(A value);

    A decode(class_2520 tag);

    /** A codec for S built on this one: decoded values go through to, values to encode through from. */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public class_2520 encode(S value) {
                return self.encode(from.apply(value));
            }

            @Override
            public S decode(class_2520 tag) {
                return to.apply(self.decode(tag));
            }
        };
    }
}
