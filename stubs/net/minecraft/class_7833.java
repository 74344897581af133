// Stand-in for the host game's RotationAxis (class_7833), written for this project: turns an angle
// in degrees into a rotation about one axis.
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
    /** NEGATIVE_Y: rotation about -Y. */
    class_7833 field_40715 = degrees -> new Quaternionf().rotationY((float) Math.toRadians(-degrees));

    Quaternionf rotationDegrees(float degrees);
}
