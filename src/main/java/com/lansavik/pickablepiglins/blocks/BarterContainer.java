/*
 * Builds the slot menu for a barter block. The constructor looks up the BarterBlockEntity at the
 * given position and adds its five slots, then the player's 36 inventory slots. Indices 0 to 4
 * therefore belong to the block and 5 to 40 to the player, and the shift-click logic depends on
 * that fixed order. The three getters read the bartering state straight from the block entity.
 */
package com.lansavik.pickablepiglins.blocks;

import com.lansavik.pickablepiglins.PPRegistry;
import com.lansavik.pickablepiglins.client.gui.BarterSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class BarterContainer extends class_1703 {
    private final class_1937 level;
    private final BarterBlockEntity barterBlockEntity;

    public BarterContainer(int containerId, class_1937 level, class_2338 pos, class_1661 playerInventory, class_1657 player) {
        super(PPRegistry.BARTER_MENU.get(), containerId);
        this.level = level;
        // The cast assumes the block entity at pos is a BarterBlockEntity; any other type throws
        // ClassCastException before any slot exists.
        barterBlockEntity = (BarterBlockEntity) this.level.method_8321(pos);
        initSlots(playerInventory);
    }

    private void initSlots(class_1661 playerInventory) {
        method_7621(new BarterSlot(barterBlockEntity, 0, 80, 16));

        for (int i = 0; i < 4; i++) {
            // The four slots sit in one row 18 pixels apart, at x = 53, 71, 89 and 107.
            method_7621(new BarterSlot(barterBlockEntity, i + 1, 53 + (i * 18), 52));
        }

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Main inventory uses container indices 9 to 35; for row i=1 and column j=2 the
                // index is 2+9+9=20, placed at x=44, y=101.
                method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 83 + i * 18));
            }
        }
        for (int k = 0; k < 9; ++k) {
            method_7621(new class_1735(playerInventory, k, 8 + k * 18, 141));
        }
    }

    public boolean bartering() {
        return barterBlockEntity.isBartering();
    }

    public int barteringProgress() {
        // The int cast drops any fractional part of the progress value.
        return (int) barterBlockEntity.getBarteringProgress();
    }

    public int getPiglinCount() {
        return barterBlockEntity.getEntityCount();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int clickedIndex) {
        class_1799 clickedStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(clickedIndex);
        if (slot != null && slot.method_7681()) {
            class_1799 stackInSlot = slot.method_7677();
            clickedStack = stackInSlot.method_7972();
            // Barter slots go to the player inventory, player slots go to the input slot
            if (clickedIndex < 5) {
                // Range 5 to 41 covers exactly the 36 player slots added after the five barter
                // slots.
                if (!this.method_7616(stackInSlot, 5, 41, false)) {
                    return class_1799.field_8037;
                }
            } else {
                if (!this.method_7616(stackInSlot, 0, 1, false)) {
                    return class_1799.field_8037;
                }
            }
            if (stackInSlot.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
            // An unchanged count means nothing was moved, so an empty stack is returned and the
            // take hook below is skipped.
            if (stackInSlot.method_7947() == clickedStack.method_7947()) {
                return class_1799.field_8037;
            }
            slot.method_7667(player, stackInSlot);
        }
        return clickedStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return barterBlockEntity.method_5443(player);
    }
}
