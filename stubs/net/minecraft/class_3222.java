// Stand-in for the host game's ServerPlayerEntity (class_3222), written for this project: keeps
// the messages it was sent, and knows the local client it is connected to, if any.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225();
    public final class_3244 networkHandler = new class_3244(this);
    /** Each message with whether it went to the action bar. */
    public final List<Message> messages = new ArrayList<>();
    private class_310 client;
    private int nextSyncId;

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
    }

    public class_310 getClient() {
        return client;
    }

    public void setClient(class_310 client) {
        this.client = client;
    }

    @Override
    public boolean method_7337() {
        return field_13974.method_14268();
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        // Only records the message; vanilla sends it to the player's connection.
        messages.add(new Message(message, overlay));
    }

    /** Opens the menu; the caller sends the client what it needs to show it. */
    public int openHandledScreen(class_1703 menu) {
        currentScreenHandler = menu;
        return menu.syncId;
    }

    public int nextSyncId() {
        nextSyncId = nextSyncId % 100 + 1;
        return nextSyncId;
    }

    public record Message(class_2561 text, boolean overlay) {
    }
}
