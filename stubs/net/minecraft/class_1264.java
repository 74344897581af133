// Stand-in for the host game's ItemScatterer (class_1264), written for this project.
package net.minecraft;

public class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (!stack.method_7960()) world.spawnEntity(new class_1542(world, x, y, z, stack));
    }

    public static void spawn(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.size(); i++)
            method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.getStack(i));
    }
}
