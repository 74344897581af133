// Stand-in for the host game's CreativeInventoryActionC2SPacket (class_2873), written for this
// project.
package net.minecraft;

public record class_2873(int comp_2609, class_1799 comp_2610) {
}
