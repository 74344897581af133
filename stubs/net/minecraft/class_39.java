// Stand-in for the host game's LootTables (class_39), written for this project.
package net.minecraft;

public class class_39 {
    /** PIGLIN_BARTERING */
    public static final class_5321<class_52> field_22402 = class_5321.of("loot_table", "gameplay/piglin_bartering");
}
