// Stand-in for the host game's class_2507 (NbtIo), written for this project.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    /** writeCompressed: GZIP of the binary layout written by write. */
    public static void method_30614(class_2487 tag, Path file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
                new GZIPOutputStream(Files.newOutputStream(file))))) {
            write(tag, out);
        }
    }

    /** readCompressed. */
    public static class_2487 method_30613(Path file, class_2505 tracker) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(
                new GZIPInputStream(Files.newInputStream(file))))) {
            // The tracker is ignored, so nothing limits how much is read, whereas the game's NbtIo
            // charges the bytes it reads to the tracker and fails past its quota.
            return read(in);
        }
    }

    /** Root compound: type byte 10, empty name, payload. */
    public static void write(class_2487 tag, DataOutput out) throws IOException {
        out.writeByte(class_2520.COMPOUND);
        out.writeUTF("");
        tag.write(out);
    }

    public static class_2487 read(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != class_2520.COMPOUND) {
            throw new IOException("Root tag must be a compound, got type " + type);
        }
        in.readUTF();
        return (class_2487) class_2520.read(type, in);
    }
}
