// Stand-in for the host game's ItemScatterer (class_1264), written for this project.
package net.minecraft;

public class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        // The game splits the stack into randomly offset pieces, but this stub spawns one entity.
        if (!stack.method_7960()) world.method_8649(new class_1542(world, x, y, z, stack));
    }

    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++)
            method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.method_5438(i));
    }
}
