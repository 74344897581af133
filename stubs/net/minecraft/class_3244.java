// Stand-in for the host game's ServerPlayNetworkHandler (class_3244), written for this project:
// the server side of a player's connection.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /** A creative player sets a slot of their inventory menu. */
    public void handleSetCreativeModeSlot(class_2873 packet) {
        if (!field_14140.field_13974.method_14268()) return;
        // Vanilla ignores slots outside 1 to 45; this stub passes any.
        field_14140.field_7498.method_7611(packet.comp_2609()).setStack(packet.comp_2610());
    }
}
