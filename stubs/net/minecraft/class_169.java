// Stand-in for the host game's LootContextParameter (class_169), written for this project.
package net.minecraft;

public record class_169<T>(String name) {
}
