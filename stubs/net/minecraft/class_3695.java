// Stand-in for the host game's Profiler (class_3695), written for this project: nothing is
// measured, so ending a section does nothing.
package net.minecraft;

public class class_3695 {
    public void method_15407() {
    }
}
