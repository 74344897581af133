// Stand-in for the host game's MinecraftClient (class_310), written for this project: the local
// client, joined to a server in the same process, with its world, player, screen, key input and
// the recording renderers.
package net.minecraft;

import dev.architectury.event.events.client.ClientRawInputEvent;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    /** The entity under the crosshair, if any. */
    public class_1297 field_1692;
    public class_437 currentScreen;
    public class_636 interactionManager = new class_636(this);
    /** The server-side player of this client's connection. */
    public class_3222 serverPlayer;
    public final class_327 textRenderer = new class_327();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_918 itemRenderer = new class_918();
    public final class_756 builtinItemRenderer = new class_756();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    /** Connects to the server: a client world, and a player on each side. */
    public void joinServer(MinecraftServer server) {
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687);
        field_1687.method_8649(field_1724);
        serverPlayer = server.createPlayer();
        serverPlayer.setClient(this);
    }

    public void setScreen(class_437 screen) {
        // The old screen is not told it was removed, and the size is fixed; the game does both
        // from the window.
        currentScreen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    /** A key event from the window (GLFW key code and action). */
    public void onKey(int key, int action) {
        ClientRawInputEvent.KEY_PRESSED.invoker().keyPressed(this, key, 0, action, 0);
    }
}
