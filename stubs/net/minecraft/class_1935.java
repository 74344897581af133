// Stand-in for the host game's ItemConvertible (class_1935), written for this project.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
