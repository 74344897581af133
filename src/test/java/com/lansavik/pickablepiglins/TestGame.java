package com.lansavik.pickablepiglins;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4836;
import net.minecraft.server.MinecraftServer;

/**
 * The mod started as the host starts it (from fabric.mod.json, config in a folder of the test's),
 * and a server with a joined client. Each test class runs in a JVM of its own.
 */
public final class TestGame {
    /**
     * Counts the worlds that joinNewWorld makes in this JVM, so each one gets its own folder:
     * dir/world0, then dir/world1.
     */
    private static int worlds;
    public final MinecraftServer server;
    public final class_3218 world;
    public final class_310 client;
    public final class_3222 player;

    private TestGame(Path worldDir) {
        server = new MinecraftServer(worldDir);
        server.start();
        world = server.method_30002();
        client = new class_310();
        client.joinServer(server);
        player = client.serverPlayer;
    }

    public static void startMods(Path dir) {
        // This is set before the mods start, so their config is read from and written to
        // dir/config.
        System.setProperty("fabric.configDir", dir.resolve("config").toString());
        KnotClient.startMods();
    }

    /** Starts the mods with this text already in the config file. */
    public static void startMods(Path dir, String config) throws java.io.IOException {
        // Files.writeString does not create missing folders, so the config folder is made first.
        // An existing config file is replaced.
        java.nio.file.Files.createDirectories(dir.resolve("config"));
        java.nio.file.Files.writeString(dir.resolve("config/pickablepiglins.json5"), config);
        startMods(dir);
    }

    public static TestGame join(Path worldDir) {
        return new TestGame(worldDir);
    }

    /** A server on a new world in dir, with a ready player. */
    public static TestGame joinNewWorld(Path dir) {
        return join(dir.resolve("world" + worlds++)).readyPlayer();
    }

    /** A player at the origin wearing a gold helmet, with 5 experience levels. */
    public TestGame readyPlayer() {
        player.method_5814(0, 64, 0);
        player.method_31548().method_5447(39, new class_1799(class_1802.GOLDEN_HELMET));
        player.field_7520 = 5;
        return this;
    }

    public class_4836 spawnPiglin(double x, double z) {
        class_4836 piglin = class_1299.field_22281.method_5883(world, class_3730.field_16465);
        piglin.method_5814(x, 64, z);
        world.method_8649(piglin);
        return piglin;
    }

    public void sneakPickup(class_4836 piglin) {
        // Sneaking is on only for this one interaction. It is turned off again before the server
        // ticks once.
        player.setSneaking(true);
        player.interact(piglin, class_1268.field_5808);
        player.setSneaking(false);
        server.tick();
    }

    /** Uses what is in the main hand on the top face of the block at pos. */
    public void use(class_2338 pos) {
        player.useOnBlock(class_1268.field_5808, new class_3965(pos, class_2350.field_11036));
    }

    public void hold(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
    }

    /** The piglin the cache holds under this UUID, or null. */
    @SuppressWarnings("unchecked")
    public static class_4836 cached(java.util.UUID uuid) throws ReflectiveOperationException {
        // This reads a private field by its name, so renaming cachedEntities makes this fail at
        // run time with NoSuchFieldException.
        java.lang.reflect.Field field = com.lansavik.alexandria.data.CachedEntities.class.getDeclaredField("cachedEntities");
        field.setAccessible(true);
        // The cast is unchecked: an entry of another type fails only where its entity is used as a
        // class_4836.
        com.lansavik.alexandria.data.EntityInfo<class_4836> info = ((java.util.Map<java.util.UUID, com.lansavik.alexandria.data.EntityInfo<class_4836>>) field.get(PickablePiglins.CACHE)).get(uuid);
        return info == null ? null : info.getEntity();
    }

    /** Calls a mixin's handler (private, as the host's injected code would) on the given instance. */
    public static Object callHandler(Class<?> mixin, Object instance, String name, Object... args) throws ReflectiveOperationException {
        // This takes the first declared method with that name, so overloads are not told apart and
        // inherited methods are not searched. For a static handler, instance may be null.
        for (java.lang.reflect.Method method : mixin.getDeclaredMethods()) {
            if (!method.getName().equals(name)) continue;
            method.setAccessible(true);
            return method.invoke(instance, args);
        }
        throw new NoSuchMethodException(name);
    }

    public List<String> messageKeys() {
        return player.messages.stream().map(m -> m.text().getKey()).toList();
    }
}
