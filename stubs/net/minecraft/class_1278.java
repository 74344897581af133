// Stand-in for the host game's SidedInventory (class_1278), written for this project: the slots a
// hopper on a given face may use.
package net.minecraft;

public interface class_1278 extends class_1263 {
    int[] method_5494(class_2350 side);

    boolean method_5492(int slot, class_1799 stack, class_2350 side);

    boolean method_5493(int slot, class_1799 stack, class_2350 side);
}
