// Stand-in for the host game's PlayerScreenHandler (class_1723), written for this project, with
// the host's slot numbers: 0 to 4 crafting, 5 to 8 armour (head first), 9 to 35 the main inventory,
// 36 to 44 the hotbar, 45 the off hand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(null, 0);
        class_1277 crafting = new class_1277(5);
        for (int i = 0; i < 5; i++) method_7621(new class_1735(crafting, i, 0, 0));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(inventory, 39 - i, 0, 0));
        for (int i = 9; i < 36; i++) method_7621(new class_1735(inventory, i, 0, 0));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(inventory, i, 0, 0));
        method_7621(new class_1735(inventory, 40, 0, 0));
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Shift-click moves nothing here; the game moves the stack between the inventory sections.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
