// Stand-in for the host game's LootContextType (class_176), written for this project.
package net.minecraft;

public record class_176(String name) {
}
