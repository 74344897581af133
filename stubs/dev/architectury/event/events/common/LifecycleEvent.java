// Stand-in for Architectury's LifecycleEvent, written for this project: the server events the
// host fires.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Only three of Architectury's lifecycle events; SERVER_STOPPED, for one, is absent.
 */
public final class LifecycleEvent {
    public static final Event<ServerState> SERVER_STARTED = new Event<>(listeners -> server -> listeners.forEach(l -> l.stateChanged(server)));
    public static final Event<ServerState> SERVER_STOPPING = new Event<>(listeners -> server -> listeners.forEach(l -> l.stateChanged(server)));
    public static final Event<ServerLevelState> SERVER_LEVEL_SAVE = new Event<>(listeners -> world -> listeners.forEach(l -> l.act(world)));

    public interface ServerState {
        void stateChanged(MinecraftServer server);
    }

    public interface ServerLevelState {
        void act(class_3218 world);
    }
}
