/*
 * Keeps a fixed list of stacks in which the first validInputs.size() slots each take only the item
 * at the same index of validInputs, and every later slot is an output. Subclasses size items,
 * validInputs and the two slot arrays, which all start empty. Setting, removing or clearing
 * through the container methods calls markUpdated, which marks the entity changed and sends a
 * block update, and the client update tag is the full saved tag. Saving writes only non-empty
 * stacks with their slot index plus the format version; loading clears every slot first and skips
 * indices beyond the current size.
 */
package com.lansavik.alexandria.blocks;

import com.lansavik.alexandria.Alexandria;

import dev.architectury.registry.menu.ExtendedMenuProvider;

import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.minecraft.class_9129;

/**
 * A block entity with a container: the first validInputs.size() slots are inputs, the rest
 * outputs. Hoppers put items into the inputs from above or the sides, and take them out of the
 * outputs below. Its menu opens with the block position as extra data, and clients get its saved data.
 */
public abstract class ContainerBlockEntity extends class_2586 implements class_1278, ExtendedMenuProvider {
    protected class_2371<class_1799> items = class_2371.method_10213(0, class_1799.field_8037);
    /**
     * Entry i is the one item input slot i accepts, and the list's size is where the outputs
     * begin.
     */
    protected class_2371<class_1792> validInputs = class_2371.method_10213(0, null);
    /**
     * Returned for every face except the bottom one, which gets SLOTS_FOR_DOWN.
     */
    protected int[] SLOTS_FOR_UP = new int[0];
    protected int[] SLOTS_FOR_DOWN = new int[0];
    protected class_2561 displayName;

    public ContainerBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /**
     * Any index at or past validInputs.size() is an output and rejects every stack; with one
     * input, slot 0 takes only its item and slot 1 takes nothing.
     */
    protected boolean isValidInput(int index, class_1799 itemStack) {
        return index < validInputs.size() && itemStack.method_31574(validInputs.get(index));
    }

    public boolean isInputEmpty() {
        for (int i = 0; i < validInputs.size(); i++) {
            if (!items.get(i).method_7960()) return false;
        }
        return true;
    }

    /**
     * Full only when every output holds a stack at its max count; one empty or partial output
     * means not full, and with no outputs at all the result is true.
     */
    public boolean isOutputFull() {
        for (int i = validInputs.size(); i < items.size(); i++) {
            class_1799 stack = items.get(i);
            if (stack.method_7960() || stack.method_7947() < stack.method_7914()) return false;
        }
        return true;
    }

    /**
     * Marks the block entity changed and sends it to clients.
     */
    public void markUpdated() {
        method_5431();
        // The same state is passed as old and new, so clients resync the block entity without any
        // state change; skipped while no level is set.
        if (field_11863 != null) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        markUpdated();
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // The split takes the amount out of the stored stack itself, so the slot keeps the
        // remainder, and only a non-empty removal counts as a change.
        class_1799 removed = items.get(slot).method_7971(amount);
        if (!removed.method_7960()) markUpdated();
        return removed;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Removing the whole count goes through the split path, so an empty slot yields an empty
        // stack and no update.
        return method_5434(slot, items.get(slot).method_7947());
    }

    @Override
    public void method_5448() {
        for (int i = 0; i < items.size(); i++) items.set(i, class_1799.field_8037);
        markUpdated();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return isValidInput(slot, stack);
    }

    @Override
    public int[] method_5494(class_2350 side) {
        return side == class_2350.field_11033 ? SLOTS_FOR_DOWN : SLOTS_FOR_UP;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 side) {
        return isValidInput(slot, stack);
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        // Inputs can never be taken out from any face; which outputs a face reaches is decided by
        // the slot arrays.
        return slot >= validInputs.size();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while this object is still the block entity at its position and the player
        // is within 8 blocks of the block centre.
        return field_11863 != null && field_11863.method_8321(field_11867) == this
                && player.method_19538().method_1022(field_11867.method_46558()) <= 8.0;
    }

    @Override
    public void saveExtraData(class_9129 buf) {
        // Only the block position travels as extra menu data.
        buf.method_10807(field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return displayName;
    }

    @Override
    public abstract class_1703 createMenu(int id, class_1661 inventory, class_1657 player);

    @Override
    public void method_11007(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 list = new class_2499();
        for (int i = 0; i < items.size(); i++) {
            // Empty slots are left out of the list, which is why loading must clear all slots
            // first.
            if (items.get(i).method_7960()) continue;
            class_2487 entry = (class_2487) items.get(i).method_57358(provider);
            entry.method_10569("Slot", i);
            list.add(entry);
        }
        tag.method_10566("Items", list);
        tag.method_10569("version", Alexandria.VERSION);
    }

    @Override
    public void method_11014(class_2487 tag, class_7225.class_7874 provider) {
        // Clearing first leaves slots missing from the tag empty instead of keeping old stacks.
        for (int i = 0; i < items.size(); i++) items.set(i, class_1799.field_8037);
        for (class_2520 entry : tag.method_10554("Items", 10)) {
            int slot = ((class_2487) entry).method_10550("Slot");
            // A slot index at or beyond the current size is dropped instead of growing the list.
            if (slot < items.size()) items.set(slot, class_1799.method_57359(provider, (class_2487) entry));
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 provider) {
        // Clients get the same tag as the save, items and version included.
        return method_38244(provider);
    }
}
