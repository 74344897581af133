/*
 * Tests picking up piglins into items through sneak-right-click and the pickup key. It checks that
 * each refusal shows its own message and leaves world, inventory and levels unchanged, and that
 * config switches turn triggers off or relax the rules. Mods start once, and every test and every
 * refusal case joins a new world so piglins, messages and levels do not carry over. assertPickedUp
 * gathers the checks every successful pickup must pass.
 */
package com.lansavik.pickablepiglins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablepiglins.network.c2s.PickupPacket;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_4140;
import net.minecraft.class_4836;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class PickupTest {
    @TempDir
    static Path dir;
    private TestGame game;

    @BeforeAll
    static void start() {
        TestGame.startMods(dir);
    }

    @BeforeEach
    void join() {
        game = TestGame.joinNewWorld(dir);
    }

    /**
     * A success leaves a piglin item in slot 0 with the piglin's UUID, removes the piglin from the
     * world and caches that same object. Exactly one info message is sent, formatted with
     * field_1065.
     */
    private void assertPickedUp(class_4836 piglin) throws Exception {
        class_1799 stack = game.player.method_31548().method_5438(0);
        assertTrue(stack.method_31574(PPRegistry.PIGLIN_ITEM.get()));
        class_2487 tag = stack.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()).getTag();
        assertEquals(piglin.method_5667(), tag.method_25926("UUID"));
        assertFalse(game.world.getEntities().contains(piglin));
        assertSame(piglin, TestGame.cached(piglin.method_5667()));
        assertEquals(List.of("message.pickablepiglins.info"), game.messageKeys());
        assertEquals(class_124.field_1065, game.player.messages.get(0).text().getFormatting());
    }

    @Test
    void sneakRightClickPicksUpInTheNextServerTask() throws Exception {
        class_4836 piglin = game.spawnPiglin(2, 0);
        piglin.method_5665(class_2561.method_43470("Barty"));
        game.player.setSneaking(true);
        // The click answers field_5812 at once, but the pickup runs as a queued server task; after
        // a second click the piglin is still in the world until the tick.
        assertEquals(class_1269.field_5812, game.player.interact(piglin, class_1268.field_5808));
        game.player.interact(piglin, class_1268.field_5808);
        assertTrue(game.world.getEntities().contains(piglin));
        game.server.tick();
        // Drops the second message so the single-message check in assertPickedUp applies to the
        // first.
        game.player.messages.remove(1);
        assertPickedUp(piglin);
        // Slot 1 stays empty, so the double click did not pick up twice.
        assertTrue(game.player.method_31548().method_5438(1).method_7960());
        class_1799 stack = game.player.method_31548().method_5438(0);
        // The custom name is copied onto the item, the adult is stored with IsBaby false, and the
        // default cost leaves 3 levels.
        assertEquals("Barty", stack.method_57824(class_9334.field_49631).getString());
        assertFalse(stack.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()).getTag().method_10577("IsBaby"));
        assertEquals(3, game.player.field_7520);
    }

    @Test
    void pickupKeySendsTheTargetToTheServerUnlessTheShortcutIsOff() throws Exception {
        class_4836 piglin = game.spawnPiglin(2, 0);
        // Places the client player at (0, 64, 0) and sets field_1692 to the piglin, the target the
        // key sends.
        game.client.field_1724.method_5814(0, 64, 0);
        game.client.field_1692 = piglin;
        // With KeyShortcut off, pressing G sends nothing, and a packet sent directly is refused as
        // well, so the server checks the switch too.
        PickablePiglins.CONFIG.KeyShortcut = false;
        game.client.onKey(GLFW.GLFW_KEY_G, GLFW.GLFW_PRESS);
        PickupPacket.Client.sendToServer(piglin.method_5667(), 2.0f);
        game.server.tick();
        assertTrue(game.world.getEntities().contains(piglin));

        PickablePiglins.CONFIG.KeyShortcut = true;
        // A key release does not trigger a pickup.
        game.client.onKey(GLFW.GLFW_KEY_G, GLFW.GLFW_RELEASE);
        game.server.tick();
        assertTrue(game.world.getEntities().contains(piglin));
        // After rebinding to H, G no longer triggers and H does.
        KeyMappingRegistry.MAPPINGS.get(0).setBoundKey(GLFW.GLFW_KEY_H);
        game.client.onKey(GLFW.GLFW_KEY_G, GLFW.GLFW_PRESS);
        game.server.tick();
        assertTrue(game.world.getEntities().contains(piglin));
        game.client.onKey(GLFW.GLFW_KEY_H, GLFW.GLFW_PRESS);
        game.server.tick();
        assertPickedUp(piglin);
    }

    /**
     * Joins a fresh world, applies setup to a new piglin and tries a pickup. It expects exactly
     * the named message, the piglin still present, slot 0 empty and levels unchanged; the message
     * doubles as the assertion label.
     */
    private void assertRefused(String message, Consumer<class_4836> setup) throws Exception {
        join();
        class_4836 piglin = game.spawnPiglin(2, 0);
        setup.accept(piglin);
        int levels = game.player.field_7520;
        game.sneakPickup(piglin);
        assertEquals(List.of("message.pickablepiglins." + message), game.messageKeys(), message);
        assertTrue(game.world.getEntities().contains(piglin), message);
        assertTrue(game.player.method_31548().method_5438(0).method_7960(), message);
        assertEquals(levels, game.player.field_7520, message);
    }

    @Test
    void eachRefusalShowsItsMessageAndChangesNothing() throws Exception {
        assertRefused("dead", piglin -> piglin.setHealth(0));
        assertRefused("passenger", piglin -> piglin.startRiding(game.spawnPiglin(3, 0)));
        // The passenger message takes the piglin's translatable name as its argument.
        assertEquals(List.of(class_2561.method_43471("entity.minecraft.piglin")), game.player.messages.get(0).text().getArgs());
        assertRefused("baby", piglin -> piglin.method_7217(true));
        assertRefused("angry", piglin -> piglin.method_18868().remember(class_4140.field_22333, game.player.method_5667()));
        // Emptying slot 39 triggers the gold refusal, and by itself leaves no piglin with a
        // field_25361 memory.
        assertRefused("gold", piglin -> game.player.method_31548().method_5447(39, class_1799.field_8037));
        assertFalse(game.world.getEntities().stream().anyMatch(e -> e instanceof class_4836 p && p.method_18868().getOptionalMemory(class_4140.field_25361).isPresent()));
        // With game rule field_25402 on, the same refusal leaves a piglin whose field_25361 memory
        // expires after 600.
        assertRefused("gold", piglin -> {
            game.player.method_31548().method_5447(39, class_1799.field_8037);
            game.server.method_3767().setBoolean(class_1928.field_25402, true);
        });
        class_4836 angered = (class_4836) game.world.getEntities().stream().filter(e -> e instanceof class_4836).findFirst().get();
        assertEquals(600L, angered.method_18868().getExpiry(class_4140.field_25361));
        // At x 4.5 the piglin is too far away, while offset 2 succeeds elsewhere.
        assertRefused("far", piglin -> piglin.method_5814(4.5, 64, 0));
        assertRefused("noxp", piglin -> game.player.field_7520 = 1);
    }

    @Test
    void configSwitchesAndOtherInteractionsAreLeftAlone() throws Exception {
        class_4836 piglin = game.spawnPiglin(2, 0);
        // Without sneaking, or when sneaking on a non-piglin, or with SneakRightClick off, the
        // interaction passes field_5811 and no message is sent.
        assertEquals(class_1269.field_5811, game.player.interact(piglin, class_1268.field_5808));
        game.player.setSneaking(true);
        assertEquals(class_1269.field_5811, game.player.interact(game.client.field_1724, class_1268.field_5808));
        PickablePiglins.CONFIG.SneakRightClick = false;
        assertEquals(class_1269.field_5811, game.player.interact(piglin, class_1268.field_5808));
        PickablePiglins.CONFIG.SneakRightClick = true;
        game.server.tick();
        assertTrue(game.messageKeys().isEmpty());

        // With OnlyAdults off, a baby can be picked up, and creative mode allows it at 0 levels;
        // IsBaby is stored as true.
        piglin.method_7217(true);
        PickablePiglins.CONFIG.OnlyAdults = false;
        game.player.field_13974.setCreative(true);
        game.player.field_7520 = 0;
        game.sneakPickup(piglin);
        // CONFIG is static and shared by later tests in the JVM, so the switch is restored before
        // asserting, in case an assertion fails.
        PickablePiglins.CONFIG.OnlyAdults = true;
        assertPickedUp(piglin);
        assertTrue(game.player.method_31548().method_5438(0).method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()).getTag().method_10577("IsBaby"));
    }
}
