// Stand-in for the host game's ItemActionResult (class_9062), written for this project.
package net.minecraft;

public enum class_9062 {
    /** SUCCESS */
    field_47728,
    /** SKIP_DEFAULT_BLOCK_INTERACTION: the held item's own use handles the click. */
    field_47732,
    PASS_TO_DEFAULT_BLOCK_INTERACTION
}
