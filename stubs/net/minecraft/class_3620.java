// Stand-in for the host game's MapColor (class_3620), written for this project.
package net.minecraft;

public class class_3620 {
    /** BLACK */
    public static final class_3620 field_16009 = new class_3620();
}
