// Stand-in for the host game's Inventory (class_1263), written for this project.
package net.minecraft;

public interface class_1263 extends class_3829 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    /** Takes up to amount items out of the slot. */
    class_1799 method_5434(int slot, int amount);

    /** Takes the whole stack out of the slot. */
    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    boolean method_5443(class_1657 player);

    /**
     * Empty here; abstract in the game's Inventory.
     */
    default void method_5431() {
    }

    default int getMaxCountPerStack() {
        return 64;
    }

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }
}
