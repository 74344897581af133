// Stand-in for the host game's SoundEvents (class_3417), written for this project.
package net.minecraft;

public class class_3417 {
    /** The piglin sound played on pickup. */
    public static final class_3414 field_22265 = new class_3414(class_2960.method_60655("minecraft", "entity.piglin.admiring_item"));
}
