/*
 * Menu that joins the BarterBlockEntity at a block position with the player's inventory. The
 * constructor looks up the block entity, and initSlots then adds 5 barter slots at menu indices 0
 * to 4, 27 main inventory slots at 5 to 31 and 9 hotbar slots at 32 to 40. method_7601 relies on
 * that order when moving stacks between the barter group and the inventory group. bartering,
 * barteringProgress and getPiglinCount pass the block entity's state to BarterScreen, and
 * method_7597 defers to the block entity.
 */
package com.lansavik.pickablepiglins.containers;

import com.lansavik.pickablepiglins.PPRegistry;
import com.lansavik.pickablepiglins.blocks.BarterBlockEntity;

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

    public BarterContainer(int id, class_1937 level, class_2338 worldPosition, class_1661 inventory, class_1657 player) {
        super(PPRegistry.BARTER_MENU.get(), id);
        this.level = level;
        // The block at worldPosition must hold a BarterBlockEntity, or this cast throws.
        this.barterBlockEntity = (BarterBlockEntity) this.level.method_8321(worldPosition);
        this.initSlots(inventory);
    }

    private void initSlots(class_1661 inventory) {
        this.method_7621(new BarterSlot(this.barterBlockEntity, 0, 80, 16));
        for (int slot = 0; slot < 4; ++slot) {
            // The four lower barter slots sit 18 apart, at x 53, 71, 89 and 107.
            this.method_7621(new BarterSlot(this.barterBlockEntity, slot + 1, 53 + slot * 18, 52));
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Inventory indices start at 9: row 1, column 2 maps to index 20 and is drawn at
                // (44, 101).
                this.method_7621(new class_1735(inventory, column + row * 9 + 9, 8 + column * 18, 83 + row * 18));
            }
        }
        for (int slot = 0; slot < 9; ++slot) {
            this.method_7621(new class_1735(inventory, slot, 8 + slot * 18, 141));
        }
    }

    public boolean bartering() {
        return this.barterBlockEntity.isBartering();
    }

    public int barteringProgress() {
        return (int) this.barterBlockEntity.getBarteringProgress();
    }

    public int getPiglinCount() {
        return this.barterBlockEntity.getEntityCount();
    }

    /**
     * Moves a stack between the two slot groups. A barter slot sends its stack into menu indices 5
     * to 40. An inventory slot can only target menu index 0, since the end bound 1 is exclusive.
     * If the count is unchanged, nothing moved and EMPTY is returned. Otherwise the copy of the
     * original stack is returned after method_7667.
     */
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 itemStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 slotStack = slot.method_7677();
            itemStack = slotStack.method_7972();
            if (index < 5) {
                if (!this.method_7616(slotStack, 5, 41, false)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(slotStack, 0, 1, false)) {
                return class_1799.field_8037;
            }
            if (slotStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
            if (slotStack.method_7947() == itemStack.method_7947()) {
                return class_1799.field_8037;
            }
            slot.method_7667(player, slotStack);
        }

        return itemStack;
    }

    public boolean method_7597(class_1657 player) {
        return this.barterBlockEntity.method_5443(player);
    }
}
