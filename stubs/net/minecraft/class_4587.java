// Stand-in for the host game's MatrixStack (class_4587), written for this project: a stack of
// transformation matrices that tests can read back.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Matrix4f());
    }

    /** push */
    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    /** pop */
    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("pop without a matching push");
        stack.pop();
    }

    /** translate */
    public void method_22904(double x, double y, double z) {
        stack.peek().translate((float) x, (float) y, (float) z);
    }

    /** scale */
    public void method_22905(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    /** multiply: rotates by the quaternion. */
    public void method_22907(Quaternionf rotation) {
        stack.peek().rotate(rotation);
    }

    /** A copy of the current matrix. */
    public Matrix4f peek() {
        // Returns a copy, unlike the real peek, which returns the live entry.
        return new Matrix4f(stack.peek());
    }

    /** How many pushes are not yet popped; 0 when balanced. */
    public int depth() {
        return stack.size() - 1;
    }
}
