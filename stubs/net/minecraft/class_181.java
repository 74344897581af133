// Stand-in for the host game's LootContextParameters (class_181), written for this project.
package net.minecraft;

public class class_181 {
    /** THIS_ENTITY */
    public static final class_169<class_1297> field_1226 = new class_169<>("this_entity");
}
