// Stand-in for the host game's SpawnReason (class_3730), written for this project.
package net.minecraft;

public enum class_3730 {
    /** The reason passed when a cached entity is re-created. */
    field_16465
}
