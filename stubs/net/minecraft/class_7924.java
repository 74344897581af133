// Stand-in for the host game's RegistryKeys (class_7924), written for this project.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.of("root", "item");
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.of("root", "block");
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = class_5321.of("root", "block_entity_type");
    public static final class_5321<class_2378<class_3917<?>>> field_41207 = class_5321.of("root", "menu");
    public static final class_5321<class_2378<class_9331<?>>> field_49659 = class_5321.of("root", "data_component_type");
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = class_5321.of("root", "entity_type");
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.of("root", "item_group");
}
