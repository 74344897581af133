// Stand-in for the host game's PlayerInventory (class_1661), written for this project: 36 main
// slots (0 to 8 the hotbar), then 4 armour slots (feet to head) and the off hand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    private final class_2371<class_1799> stacks = class_2371.method_10213(41, class_1799.field_8037);
    public int selectedSlot;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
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

    public class_1799 getArmorStack(int slot) {
        return stacks.get(36 + slot);
    }

    /** Adds the stack to matching stacks, then to the first empty main slot; false when some is left. */
    public boolean insertStack(class_1799 stack) {
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 held = stacks.get(i);
            if (!held.method_7960() && class_1799.method_31577(held, stack) && held.method_7947() < held.method_7914()) {
                int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
                held.method_7939(held.method_7947() + moved);
                stack.decrement(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (stacks.get(i).method_7960()) {
                stacks.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    /** Removes this very stack from the inventory. */
    public void method_7378(class_1799 stack) {
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i) == stack) {
                stacks.set(i, class_1799.field_8037);
                return;
            }
        }
    }
}
