// Stand-in for the host game's SimpleInventory (class_1277), written for this project.
package net.minecraft;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;

    public class_1277(int size) {
        stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    public int size() {
        return stacks.size();
    }

    public class_1799 getStack(int slot) {
        return stacks.get(slot);
    }

    public void setStack(int slot, class_1799 stack) {
        stacks.set(slot, stack);
    }

    public class_1799 method_5434(int slot, int amount) {
        return stacks.get(slot).split(amount);
    }

    public boolean method_5443(class_1657 player) {
        return true;
    }
}
