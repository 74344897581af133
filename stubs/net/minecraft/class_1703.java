// Stand-in for the host game's ScreenHandler (class_1703, a menu), written for this project.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.of();
    private final class_3917<?> type;
    public final int syncId;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    /**
     * The host's getType throws UnsupportedOperationException when the menu was built with a null
     * type; this stub just returns null, as for the player menu class_1723.
     */
    public class_3917<?> getType() {
        return type;
    }

    /**
     * Unlike the host's addSlot, this neither gives the slot its menu id nor adds tracked stacks
     * for syncing; it only appends to field_7761.
     */
    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void setCursorStack(class_1799 stack) {
        this.cursorStack = stack;
    }

    /** Shift-click on a slot. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /**
     * Moves the stack into the slots from start to end (exclusive): first onto matching stacks,
     * then into the first empty slot that accepts it. True when anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        if (stack.method_7914() > 1) {
            for (int i = fromLast ? end - 1 : start; !stack.method_7960() && (fromLast ? i >= start : i < end); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 held = slot.method_7677();
                if (!held.method_7960() && class_1799.method_31577(stack, held)) {
                    int total = held.method_7947() + stack.method_7947();
                    int max = slot.getMaxItemCount(held);
                    if (total <= max) {
                        stack.method_7939(0);
                        held.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (held.method_7947() < max) {
                        stack.method_7934(max - held.method_7947());
                        held.method_7939(max);
                        slot.method_7668();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.method_7960()) {
            for (int i = fromLast ? end - 1 : start; fromLast ? i >= start : i < end; i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.getMaxItemCount(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
