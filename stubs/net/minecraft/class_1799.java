// Stand-in for the host game's ItemStack (class_1799), written for this project: an item, a count
// and data components, saved as {id, count, components}.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == class_1802.AIR || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    /** Takes up to amount items off this stack into a new one. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_7972();
        part.method_7939(taken);
        method_7934(taken);
        return taken == 0 ? field_8037 : part;
    }

    /**
     * Reads the item's settings, while the host reads the stack's max stack size component, so a
     * stack whose components change that limit behaves differently here.
     */
    public int method_7914() {
        return item.getMaxCount();
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_49631);
        return name != null ? name : item.getName();
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_57379(class_9331<? super T> type, T value) {
        @SuppressWarnings("unchecked")
        T old = (T) (value == null ? components.remove(type) : components.put(type, value));
        return old;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.components.equals(b.components);
    }

    /** Saves the stack with every component that has a codec. */
    @SuppressWarnings("unchecked")
    public class_2520 method_57358(class_7225.class_7874 registries) {
        // The registries argument is ignored here and in method_57359; the host encodes and
        // decodes through registry-aware ops.
        if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
        class_2487 tag = new class_2487();
        tag.method_10582("id", class_2378.get(class_7924.field_41197).getId(item).toString());
        tag.method_10569("count", count);
        class_2487 saved = new class_2487();
        components.forEach((type, value) -> {
            if (type.getCodec() != null)
                saved.method_10566(class_2378.get(class_7924.field_49659).getId(type).toString(), ((class_9331<Object>) type).getCodec().encode(value));
        });
        if (!saved.method_33133()) tag.method_10566("components", saved);
        return tag;
    }

    /** Loads a saved stack; an unknown item gives the empty stack and unknown components are skipped. */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 tag) {
        if (tag.method_33133()) return field_8037;
        class_1792 item = class_2378.get(class_7924.field_41197).get(class_2960.method_60654(tag.method_10558("id")));
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, tag.method_10545("count") ? tag.method_10550("count") : 1);
        class_2487 saved = tag.method_10562("components");
        for (String key : saved.getKeys()) {
            class_9331<?> type = class_2378.get(class_7924.field_49659).get(class_2960.method_60654(key));
            if (type != null && type.getCodec() != null) stack.components.put(type, type.getCodec().decode(saved.get(key)));
        }
        return stack;
    }

    @Override
    public String toString() {
        // The host's toString gives only the count and the item; the quoted name added here when
        // field_49631 is set is this stub's own.
        return method_7947() + " " + method_7909() + (method_57826(class_9334.field_49631) ? " \"" + method_7964().getString() + "\"" : "");
    }
}
