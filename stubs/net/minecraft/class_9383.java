// Stand-in for the host game's ReloadableRegistries lookup (class_9383), written for this project:
// the server's loot tables.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_9383 {
    private final Map<class_5321<class_52>, class_52> lootTables = Map.of(class_39.field_22402, new class_52(List.of(
            new class_52.Entry(class_1802.OBSIDIAN, 40, 1, 1),
            new class_52.Entry(class_1802.STRING, 20, 3, 9),
            new class_52.Entry(class_1802.QUARTZ, 20, 5, 12),
            new class_52.Entry(class_1802.LEATHER, 40, 2, 4),
            new class_52.Entry(class_1802.ENDER_PEARL, 10, 2, 4),
            new class_52.Entry(class_1802.IRON_NUGGET, 10, 10, 36))));

    /** An unknown table is the empty one. */
    public class_52 method_58295(class_5321<class_52> key) {
        // Fixed contents; the game loads its tables from data.
        return lootTables.getOrDefault(key, class_52.EMPTY);
    }
}
