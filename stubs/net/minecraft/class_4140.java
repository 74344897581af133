// Stand-in for the host game's MemoryModuleType (class_4140), written for this project.
package net.minecraft;

import java.util.UUID;

public class class_4140<U> {
    /** ANGRY_AT: the UUID of the entity the mob is angry at. */
    public static final class_4140<UUID> field_22333 = new class_4140<>();
    /** UNIVERSAL_ANGER. */
    public static final class_4140<Boolean> field_25361 = new class_4140<>();
}
