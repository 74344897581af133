// Stand-in for the host game's class_2540 (PacketByteBuf), written for this project.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Wraps a netty ByteBuf. */
public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public ByteBuf buffer() {
        return buf;
    }

    public class_2540 method_53002(int value) {
        buf.writeInt(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public class_2540 method_52941(float value) {
        buf.writeFloat(value);
        return this;
    }

    public float readFloat() {
        return buf.readFloat();
    }

    /** writeUuid: most significant bits, then least. */
    public class_2540 method_10797(UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    /** Length in bytes, then UTF-8 bytes. */
    public class_2540 writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // A four-byte int length, whereas the game's buffer writes a VarInt length and rejects
        // strings over its maximum, so bytes written here do not match the game's layout.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public String readString() {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** writeNbt: a type byte (0 for null), then the tag's payload. */
    public class_2540 method_10794(class_2520 tag) {
        if (tag == null) {
            buf.writeByte(0);
            return this;
        }
        buf.writeByte(tag.getType());
        try {
            tag.write(new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** readNbt: null when a 0 type byte was written. */
    public class_2487 method_10798() {
        byte type = buf.readByte();
        if (type == 0) return null;
        class_2520 tag;
        try {
            tag = class_2520.read(type, new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (tag instanceof class_2487 compound) return compound;
        throw new IllegalStateException("Expected a compound tag, got type " + type);
    }

    /** writeBlockPos: x, y, z as ints. */
    public class_2540 method_10807(class_2338 pos) {
        // Three ints, twelve bytes in all, whereas the game's buffer packs a block position into a
        // single long.
        buf.writeInt(pos.method_10263());
        buf.writeInt(pos.method_10264());
        buf.writeInt(pos.method_10260());
        return this;
    }

    public class_2338 method_10811() {
        int x = buf.readInt();
        int y = buf.readInt();
        int z = buf.readInt();
        return new class_2338(x, y, z);
    }
}
