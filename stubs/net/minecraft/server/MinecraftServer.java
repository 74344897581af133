// Stand-in for the host game's MinecraftServer, written for this project: one overworld, a task
// queue run on each tick, game rules, loot tables, and the lifecycle events the mods listen to.
// There is no network: players join from a local client in the same process.
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.class_1928;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_7225;
import net.minecraft.class_9383;

public class MinecraftServer implements Executor {
    private final Path savePath;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_1928 gameRules = new class_1928();
    private final class_9383 reloadableRegistries = new class_9383();
    private final class_3218 overworld;

    /** A server for the world saved in the given folder. */
    public MinecraftServer(Path savePath) {
        this.savePath = savePath;
        this.overworld = new class_3218(this);
    }

    public void start() {
        LifecycleEvent.SERVER_STARTED.invoker().stateChanged(this);
    }

    /** One tick: the queued tasks (and those they queue), then the world. */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
        overworld.tick();
    }

    @Override
    public void execute(Runnable task) {
        // Always queued, even from the server thread, where the game runs it at once.
        tasks.add(task);
    }

    public void saveAll() {
        LifecycleEvent.SERVER_LEVEL_SAVE.invoker().act(overworld);
    }

    public void stop() {
        LifecycleEvent.SERVER_STOPPING.invoker().stateChanged(this);
        // SERVER_STOPPED is never fired here, unlike the game.
        saveAll();
    }

    public class_3222 createPlayer() {
        class_3222 player = new class_3222(this, overworld);
        overworld.method_8649(player);
        return player;
    }

    public Path method_27050(class_5218 path) {
        return savePath.resolve(path.relativePath).normalize();
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_1928 method_3767() {
        return gameRules;
    }

    public class_9383 method_58576() {
        return reloadableRegistries;
    }

    public class_7225.class_7874 getRegistryManager() {
        return class_7225.class_7874.INSTANCE;
    }
}
