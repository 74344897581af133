// Stand-in for the host game's ModelTransformationMode (class_811), written for this project.
package net.minecraft;

public enum class_811 {
    /** The mode the placeholder item is drawn in. */
    field_4317,
    GUI
}
