package com.lansavik.pickablepiglins.containers;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class BarterSlot extends class_1735 {
    public BarterSlot(class_1263 container, int index, int x, int y) {
        super(container, index, x, y);
    }

    /**
     * Because method_34266 must be 0, this is false for every stack in the slots BarterContainer
     * adds at container indices 1 to 4.
     */
    public boolean method_7680(class_1799 itemStack) {
        return this.method_34266() == 0 && itemStack.method_31574(class_1802.field_8695);
    }

}
