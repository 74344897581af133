// Stand-in for the host game's WorldSavePath (class_5218), written for this project: a path
// inside the world's save folder.
package net.minecraft;

public class class_5218 {
    public static final class_5218 field_24188 = new class_5218(".");

    public final String relativePath;

    private class_5218(String relativePath) {
        this.relativePath = relativePath;
    }
}
