// Stand-in for the host game's Formatting (class_124), written for this project.
package net.minecraft;

public enum class_124 {
    /** The colour of the pickup info message. */
    field_1065
}
