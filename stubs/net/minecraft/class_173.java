// Stand-in for the host game's LootContextTypes (class_173), written for this project.
package net.minecraft;

public class class_173 {
    /** BARTER */
    public static final class_176 field_22403 = new class_176("barter");
}
