// Stand-in for the host game's Items (class_1802), written for this project: the items the mod,
// the bartering loot table and the tests use.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8077 = register("barrier", new class_1792(new class_1792.class_1793()));
    public static final class_1792 GOLDEN_HELMET = register("golden_helmet", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 GOLDEN_BOOTS = register("golden_boots", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 IRON_HELMET = register("iron_helmet", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * Obsidian is a plain item here rather than the host's block item, so using it on a block
     * places nothing.
     */
    public static final class_1792 OBSIDIAN = register("obsidian", new class_1792(new class_1792.class_1793()));
    public static final class_1792 STRING = register("string", new class_1792(new class_1792.class_1793()));
    public static final class_1792 QUARTZ = register("quartz", new class_1792(new class_1792.class_1793()));
    public static final class_1792 LEATHER = register("leather", new class_1792(new class_1792.class_1793()));
    public static final class_1792 ENDER_PEARL = register("ender_pearl", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 IRON_NUGGET = register("iron_nugget", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.register(class_7924.field_41197, class_2960.method_60655("minecraft", id), item);
    }
}
