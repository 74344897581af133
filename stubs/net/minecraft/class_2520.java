// Stand-in for the host game's class_2520 (NbtElement), written for this project.
// It is an interface (as in the host game) so that class_2499 can extend AbstractList.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public interface class_2520 {
    byte BYTE = 1;
    byte INT = 3;
    byte LONG = 4;
    byte FLOAT = 5;
    byte DOUBLE = 6;
    byte STRING = 8;
    byte LIST = 9;
    byte COMPOUND = 10;
    byte INT_ARRAY = 11;

    byte getType();

    class_2520 copy();

    /** Writes the payload only (no type byte, no name). */
    void write(DataOutput out) throws IOException;

    /** Reads the payload of a tag of the given type. */
    static class_2520 read(byte type, DataInput in) throws IOException {
        switch (type) {
            case BYTE:
                return new ByteTag(in.readByte());
            case INT:
                return new IntTag(in.readInt());
            case LONG:
                return new LongTag(in.readLong());
            case FLOAT:
                return new FloatTag(in.readFloat());
            case DOUBLE:
                return new DoubleTag(in.readDouble());
            case STRING:
                return new StringTag(in.readUTF());
            case LIST: {
                byte elementType = in.readByte();
                int size = in.readInt();
                class_2499 list = new class_2499();
                for (int i = 0; i < size; i++) {
                    list.add(read(elementType, in));
                }
                return list;
            }
            case COMPOUND: {
                class_2487 compound = new class_2487();
                byte entryType;
                while ((entryType = in.readByte()) != 0) {
                    String key = in.readUTF();
                    compound.method_10566(key, read(entryType, in));
                }
                return compound;
            }
            case INT_ARRAY: {
                int[] values = new int[in.readInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = in.readInt();
                }
                return new IntArrayTag(values);
            }
            // Types 2 (short), 7 (byte array) and 12 (long array) land here and throw, though the
            // game's NBT format defines and reads all three.
            default:
                throw new IOException("Unknown tag type " + type);
        }
    }

    /** A tag holding a number; getInt, getFloat and the like read any of these. */
    interface NumberTag extends class_2520 {
        Number number();
    }

    record ByteTag(byte value) implements NumberTag {
        public byte getType() { return BYTE; }
        public class_2520 copy() { return this; }
        public void write(DataOutput out) throws IOException { out.writeByte(value); }
        public Number number() { return value; }
        public String toString() { return value + "b"; }
    }

    record IntTag(int value) implements NumberTag {
        public byte getType() { return INT; }
        public class_2520 copy() { return this; }
        public void write(DataOutput out) throws IOException { out.writeInt(value); }
        public Number number() { return value; }
        public String toString() { return Integer.toString(value); }
    }

    record LongTag(long value) implements NumberTag {
        public byte getType() { return LONG; }
        public class_2520 copy() { return this; }
        public void write(DataOutput out) throws IOException { out.writeLong(value); }
        public Number number() { return value; }
        public String toString() { return value + "L"; }
    }

    record FloatTag(float value) implements NumberTag {
        public byte getType() { return FLOAT; }
        public class_2520 copy() { return this; }
        public void write(DataOutput out) throws IOException { out.writeFloat(value); }
        public Number number() { return value; }
        public String toString() { return value + "f"; }
    }

    record DoubleTag(double value) implements NumberTag {
        public byte getType() { return DOUBLE; }
        public class_2520 copy() { return this; }
        public void write(DataOutput out) throws IOException { out.writeDouble(value); }
        public Number number() { return value; }
        public String toString() { return value + "d"; }
    }

    record StringTag(String value) implements class_2520 {
        public byte getType() { return STRING; }
        public class_2520 copy() { return this; }
        public void write(DataOutput out) throws IOException { out.writeUTF(value); }
        public String toString() { return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
    }

    record IntArrayTag(int[] value) implements class_2520 {
        public byte getType() { return INT_ARRAY; }
        public class_2520 copy() { return new IntArrayTag(value.clone()); }

        public void write(DataOutput out) throws IOException {
            out.writeInt(value.length);
            for (int v : value) {
                out.writeInt(v);
            }
        }

        public boolean equals(Object o) {
            return o instanceof IntArrayTag other && Arrays.equals(value, other.value);
        }

        public int hashCode() { return Arrays.hashCode(value); }

        public String toString() {
            StringBuilder sb = new StringBuilder("[I;");
            for (int i = 0; i < value.length; i++) {
                if (i > 0) sb.append(',');
                sb.append(value[i]);
            }
            return sb.append(']').toString();
        }
    }
}
