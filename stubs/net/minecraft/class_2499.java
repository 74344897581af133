// Stand-in for the host game's class_2499 (NbtList), written for this project.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags; the first element fixes the element type. */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    private void checkType(class_2520 element) {
        if (!elements.isEmpty() && elements.get(0).getType() != element.getType()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.getType()
                    + " to list of type " + elements.get(0).getType());
        }
    }

    @Override
    public class_2520 get(int index) {
        return elements.get(index);
    }

    public class_2520 method_10534(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, class_2520 element) {
        checkType(element);
        elements.add(index, element);
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        // Replacing the only element skips the check, so a one-element list can change type here,
        // whereas the game's list keeps its fixed element type and throws.
        if (elements.size() > 1 || index != 0) checkType(element);
        return elements.set(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return elements.remove(index);
    }

    @Override
    public byte getType() {
        return LIST;
    }

    @Override
    public class_2520 copy() {
        class_2499 result = new class_2499();
        for (class_2520 element : elements) {
            result.elements.add(element.copy());
        }
        return result;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(elements.isEmpty() ? 0 : elements.get(0).getType());
        out.writeInt(elements.size());
        for (class_2520 element : elements) {
            element.write(out);
        }
    }
}
