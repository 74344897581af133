// Stand-in for the host game's class_2505 (NbtSizeTracker), written for this project. It tracks nothing.
package net.minecraft;

public class class_2505 {
    public static class_2505 method_53898() {
        return new class_2505();
    }
}
