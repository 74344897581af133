// Stand-in for Fabric Loader's client launcher, written for this project. It does the host's part
// of starting the mods: the language files, every "main" entrypoint, then (on a client) every
// "client" entrypoint named in the fabric.mod.json files on the class path. main() then runs a
// short example on a stand-in server and client: a piglin is picked up and set to barter.
package net.fabricmc.loader.impl.launch.knot;

import com.lansavik.pickablepiglins.PickablePiglins;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

import java.io.InputStream;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4836;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class KnotClient {
    public static void startMods() {
        FabricLoader loader = FabricLoader.getInstance();
        for (String id : loader.getModIds()) {
            try (InputStream in = KnotClient.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json")) {
                if (in == null) continue;
                JsonObject lang = Jankson.builder().build().load(in);
                lang.forEach((key, value) -> class_2561.LANGUAGE.put(key, ((JsonPrimitive) value).asString()));
            } catch (Exception e) {
                throw new IllegalStateException("Could not read the language file of " + id, e);
            }
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (loader.getEnvironmentType() == EnvType.CLIENT)
            loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** Arguments: the game folder (default "run"); the config and the world are kept in it. */
    public static void main(String[] args) {
        // Fabric's launcher passes named options such as --gameDir on to the game, but here the
        // game folder is the first positional argument.
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        System.setProperty("fabric.configDir", gameDir.resolve("config").toString());
        startMods();

        MinecraftServer server = new MinecraftServer(gameDir.resolve("world"));
        server.start();
        class_310 client = new class_310();
        client.joinServer(server);
        class_3222 player = client.serverPlayer;
        class_3218 world = server.method_30002();
        class_1661 inventory = player.method_31548();

        player.method_5814(0, 64, 0);
        inventory.method_5447(39, new class_1799(class_1802.GOLDEN_HELMET));
        player.field_7520 = 5;
        class_4836 piglin = class_1299.field_22281.method_5883(world, class_3730.field_16465);
        piglin.method_5814(2, 64, 0);
        piglin.method_5665(class_2561.method_43470("Barty"));
        world.method_8649(piglin);

        player.setSneaking(true);
        player.interact(piglin, class_1268.field_5808);
        server.tick();
        player.setSneaking(false);
        player.messages.forEach(message -> System.out.println("Message: " + message.text().getString()));
        System.out.println("Inventory: " + inventory.method_5438(0) + ", experience levels " + player.field_7520);

        inventory.method_5447(1, new class_1799(class_2378.get(class_7924.field_41197).get(class_2960.method_60655("pickablepiglins", "piglin_barter"))));
        inventory.selectedSlot = 1;
        class_2338 barter = new class_2338(0, 64, 2);
        player.useOnBlock(class_1268.field_5808, new class_3965(barter.method_10093(class_2350.field_11033), class_2350.field_11036));
        inventory.selectedSlot = 0;
        player.useOnBlock(class_1268.field_5808, new class_3965(barter, class_2350.field_11036));
        System.out.println("Barter block " + world.getBlockState(barter).method_26204() + " holds the piglin, hand: " + inventory.method_5438(0));

        inventory.method_5447(2, new class_1799(class_1802.field_8695, 8));
        inventory.selectedSlot = 3;
        player.useOnBlock(class_1268.field_5808, new class_3965(barter, class_2350.field_11036));
        player.currentScreenHandler.method_7601(player, 34);
        System.out.println("Screen: " + client.currentScreen.getClass().getSimpleName() + " \"" + client.currentScreen.field_22785.getString() + "\"");

        for (int tick = 0; tick < PickablePiglins.CONFIG.BarterCooldown; tick++) server.tick();
        for (int slot = 0; slot < 5; slot++)
            System.out.println((slot == 0 ? "Input: " : "Output " + slot + ": ") + player.currentScreenHandler.method_7611(slot).method_7677());
        server.stop();
    }
}
