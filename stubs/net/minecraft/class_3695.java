// Stand-in for the host game's Profiler (class_3695), written for this project: counts how deep
// the pushed sections go.
package net.minecraft;

public class class_3695 {
    private int depth;

    public void push(String section) {
        depth++;
    }

    public void method_15407() {
        depth--;
    }

    public int depth() {
        return depth;
    }
}
