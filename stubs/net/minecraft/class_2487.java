// Stand-in for the host game's class_2487 (NbtCompound), written for this project.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /** Codec of a compound: the tag itself, copied both ways. */
    public static final Codec<class_2487> field_25128 = new Codec<>() {
        @Override
        public class_2520 encode(class_2487 value) {
            return value.method_10553();
        }

        @Override
        public class_2487 decode(class_2520 tag) {
            if (tag instanceof class_2487 compound) return compound.method_10553();
            // A tag of another type throws here, whereas a DataFixerUpper codec reports such a
            // failure as an error DataResult instead of throwing.
            throw new IllegalArgumentException("Not a compound tag: " + tag);
        }
    };

    /**
     * Insertion order is kept, so write and toString list keys in the order they were put, whereas
     * the game's compound stores entries in a HashMap, whose order follows the key hashes.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override
    public byte getType() {
        return COMPOUND;
    }

    @Override
    public class_2520 copy() {
        return method_10553();
    }

    /** Deep copy. */
    public class_2487 method_10553() {
        class_2487 result = new class_2487();
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            result.entries.put(entry.getKey(), entry.getValue().copy());
        }
        return result;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            out.writeByte(entry.getValue().getType());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    public Set<String> getKeys() {
        return entries.keySet();
    }

    public class_2520 get(String key) {
        return entries.get(key);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** True when the key holds a tag of the given type; 99 means any number. */
    public boolean method_10573(String key, int type) {
        class_2520 tag = entries.get(key);
        if (tag == null) return false;
        if (type == 99) return tag instanceof NumberTag;
        return tag.getType() == type;
    }

    public class_2520 method_10566(String key, class_2520 tag) {
        return entries.put(key, tag);
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    public boolean method_33133() {
        return entries.isEmpty();
    }

    public void putBoolean(String key, boolean value) {
        entries.put(key, new ByteTag(value ? (byte) 1 : (byte) 0));
    }

    public void method_10569(String key, int value) {
        entries.put(key, new IntTag(value));
    }

    public void putFloat(String key, float value) {
        entries.put(key, new FloatTag(value));
    }

    public void method_10582(String key, String value) {
        entries.put(key, new StringTag(value));
    }

    public void method_25927(String key, UUID value) {
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        entries.put(key, new IntArrayTag(new int[] {
                (int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    private Number number(String key) {
        return entries.get(key) instanceof NumberTag tag ? tag.number() : 0;
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof StringTag tag ? tag.value() : "";
    }

    /** The stored compound, or a new empty one (not stored) when missing. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 tag ? tag : new class_2487();
    }

    /** The stored list when its elements have the given type (or it is empty), else a new empty list (not stored). */
    public class_2499 method_10554(String key, int elementType) {
        if (entries.get(key) instanceof class_2499 list
                && (list.isEmpty() || list.get(0).getType() == elementType)) {
            return list;
        }
        return new class_2499();
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof IntArrayTag tag && tag.value().length == 4;
    }

    public UUID method_25926(String key) {
        if (!(entries.get(key) instanceof IntArrayTag tag) || tag.value().length != 4) {
            throw new IllegalArgumentException("No UUID under key " + key);
        }
        int[] v = tag.value();
        long most = ((long) v[0] << 32) | (v[1] & 0xFFFFFFFFL);
        long least = ((long) v[2] << 32) | (v[3] & 0xFFFFFFFFL);
        return new UUID(most, least);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
