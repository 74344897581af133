// Stand-in for the host game's ActionResult (class_1269), written for this project.
package net.minecraft;

public enum class_1269 {
    /** SUCCESS */
    field_5812,
    /** PASS */
    field_5811,
    /** FAIL */
    field_5814
}
