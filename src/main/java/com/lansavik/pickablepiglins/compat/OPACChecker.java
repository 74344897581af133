/*
 * Player permission check for acting on a piglin; it returns true for every player and piglin.
 */
package com.lansavik.pickablepiglins.compat;

import net.minecraft.class_3222;
import net.minecraft.class_4836;

public class OPACChecker {
    public static boolean hasPermission(class_3222 player, class_4836 piglin) {
        return true;
    }
}
