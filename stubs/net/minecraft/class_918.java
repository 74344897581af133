// Stand-in for the host game's ItemRenderer (class_918), written for this project: draws nothing,
// records each item draw so tests can read it back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_918 {
    /** One item draw: the stack, the mode, the matrix at that moment and the light. */
    public record Drawn(class_1799 stack, class_811 mode, Matrix4f matrix, int light) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    /** renderItem */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 consumers, class_1937 world, int seed) {
        drawn.add(new Drawn(stack, mode, matrices.peek(), light));
    }
}
