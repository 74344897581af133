// Stand-in for the host game's SoundEvent (class_3414), written for this project.
package net.minecraft;

public record class_3414(class_2960 id) {
}
