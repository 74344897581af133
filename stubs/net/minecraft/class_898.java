// Stand-in for the host game's EntityRenderDispatcher (class_898), written for this project: draws
// nothing, records each entity draw so tests can read it back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_898 {
    /** One entity draw: the entity, the matrix at that moment, the shadows flag and the light. */
    public record Drawn(class_1297 entity, Matrix4f matrix, boolean shadows, int light) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private boolean renderShadows = true;

    /** setRenderShadows */
    public void method_3948(boolean renderShadows) {
        this.renderShadows = renderShadows;
    }

    /** render */
    public void method_3954(class_1297 entity, double x, double y, double z, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 consumers, int light) {
        drawn.add(new Drawn(entity, matrices.peek(), renderShadows, light));
    }
}
