// Stand-in for the host game's PiglinBrain (class_4838), written for this project.
package net.minecraft;

import java.util.Set;

public class class_4838 {
    /**
     * Only helmet and boots count here; the real check accepts any golden armour piece.
     */
    private static final Set<class_1792> GOLD_ARMOR = Set.of(class_1802.GOLDEN_HELMET, class_1802.GOLDEN_BOOTS);

    public static boolean method_24719(class_1309 entity) {
        for (class_1799 stack : entity.getArmorItems()) {
            if (GOLD_ARMOR.contains(stack.method_7909())) return true;
        }
        return false;
    }
}
