/*
 * Slot type used for every barter block slot; its placement check rejects all stacks except in
 * container index 0.
 */
package com.lansavik.pickablepiglins.client.gui;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class BarterSlot extends class_1735 {
    public BarterSlot(class_1263 container, int index, int x, int y) {
        super(container, index, x, y);
    }

    // Only the input slot accepts items, and only gold ingots
    @Override
    public boolean method_7680(class_1799 stack) {
        return this.method_34266() == 0 && stack.method_31574(class_1802.field_8695);
    }
}
