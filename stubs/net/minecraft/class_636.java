// Stand-in for the host game's ClientPlayerInteractionManager (class_636), written for this
// project.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    /** Sends the server the stack a creative player put in a slot. */
    public void method_2909(class_1799 stack, int slotId) {
        class_3222 player = client.serverPlayer;
        class_2873 packet = new class_2873(slotId, stack.method_7972());
        // Runs the server handler on the server's executor; vanilla sends a network packet
        // instead.
        player.method_5682().execute(() -> player.networkHandler.handleSetCreativeModeSlot(packet));
    }
}
