// Stand-in for the host game's Blocks (class_2246), written for this project.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = class_2378.register(class_7924.field_41254, class_2960.method_60655("minecraft", "air"), new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 STONE = class_2378.register(class_7924.field_41254, class_2960.method_60655("minecraft", "stone"), new class_2248(class_4970.class_2251.method_9637()));
}
