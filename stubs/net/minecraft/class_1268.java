// Stand-in for the host game's Hand (class_1268), written for this project.
package net.minecraft;

public enum class_1268 {
    field_5808,
    field_5810
}
