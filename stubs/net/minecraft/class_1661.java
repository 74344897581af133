// Stand-in for the host game's PlayerInventory (class_1661), written for this project: 36 main
// slots (0 to 8 the hotbar), then 4 armour slots (feet to head) and the off hand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;
    public int selectedSlot;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }

    public class_1799 getArmorStack(int slot) {
        return method_5438(36 + slot);
    }

    /** Adds the stack to matching stacks, then to the first empty main slot; false when some is left. */
    public boolean insertStack(class_1799 stack) {
        // Scans 0 to 35 in order; the game first tries the selected slot and the off hand.
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 held = method_5438(i);
            if (!held.method_7960() && class_1799.method_31577(held, stack) && held.method_7947() < held.method_7914()) {
                int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
                held.method_7939(held.method_7947() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (method_5438(i).method_7960()) {
                method_5447(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    /** Removes this very stack from the inventory. */
    public void method_7378(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i) == stack) {
                method_5447(i, class_1799.field_8037);
                return;
            }
        }
    }
}
