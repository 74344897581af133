// Stand-in for the host game's Inventory (class_1263), written for this project.
package net.minecraft;

public interface class_1263 {
    int size();

    class_1799 getStack(int slot);

    void setStack(int slot, class_1799 stack);

    /** Takes up to amount items out of the slot. */
    class_1799 method_5434(int slot, int amount);

    boolean method_5443(class_1657 player);

    default void markDirty() {
    }

    default int getMaxCountPerStack() {
        return 64;
    }
}
