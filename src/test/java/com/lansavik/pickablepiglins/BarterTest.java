/*
 * Drives the barter block through a test game: the mods start once per class with a pickup cost
 * multiplier of 0 and a barter cooldown of 3, and each test joins a fresh world. Helpers turn a
 * named piglin into a loose item, place the block at POS and fill it, and sum the outputs after
 * one seeded cycle. The tests cover letting a piglin out, filling and emptying the block, the
 * menu, hopper faces, gold use and pausing, loot placement, breaking, loading saved layouts and
 * client rendering.
 */
package com.lansavik.pickablepiglins;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablepiglins.blocks.BarterBlock;
import com.lansavik.pickablepiglins.blocks.BarterBlockEntity;
import com.lansavik.pickablepiglins.client.gui.BarterScreen;
import com.lansavik.pickablepiglins.containers.BarterContainer;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4836;
import net.minecraft.class_7225;
import net.minecraft.class_898;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BarterTest {
    @TempDir
    static Path dir;
    private static final class_2338 POS = new class_2338(0, 64, 3);
    private TestGame game;

    @BeforeAll
    static void start() {
        TestGame.startMods(dir);
        // Both settings are static and stay for every test in the class, since start runs only
        // once.
        PickablePiglins.CONFIG.PickupCostMultiplier = 0;
        PickablePiglins.CONFIG.BarterCooldown = 3;
    }

    @BeforeEach
    void join() {
        game = TestGame.joinNewWorld(dir);
    }

    /** A piglin picked up into an item, taken out of the inventory. */
    private class_1799 piglinItem(String name) {
        class_4836 piglin = game.spawnPiglin(1, 0);
        piglin.method_5665(class_2561.method_43470(name));
        game.sneakPickup(piglin);
        // Pickup puts the piglin item in inventory slot 0; emptying that slot frees it for the
        // next pickup.
        class_1799 stack = game.player.method_31548().method_5438(0);
        game.player.method_31548().method_5447(0, class_1799.field_8037);
        return stack;
    }

    private static UUID uuid(class_1799 stack) {
        // The UUID is read from the entity data component's tag, the key the cache and the world
        // both use.
        return stack.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()).getTag().method_25926("UUID");
    }

    private BarterBlockEntity placeBarter(int piglins) {
        game.hold(new class_1799(PPRegistry.BARTER_BLOCK_ITEM.get()));
        // Using the block item on the block below places the barter block at POS; each piglin
        // item, named P0, P1 and so on, is then used on the block itself.
        game.use(POS.method_10093(class_2350.field_11033));
        for (int i = 0; i < piglins; i++) {
            game.hold(piglinItem("P" + i));
            game.use(POS);
        }
        return (BarterBlockEntity) game.world.method_8321(POS);
    }

    private List<class_1297> entitiesAt(class_2338 pos) {
        // Entities within 1.5 blocks of the block centre, enough to catch what breaking drops
        // there.
        return game.world.getEntities().stream().filter(e -> e.method_19538().method_1022(pos.method_46558()) < 1.5).toList();
    }

    @Test
    void releasePutsThePiglinBackAtTheClickedFace() throws Exception {
        class_1799 stack = piglinItem("Barty");
        UUID uuid = uuid(stack);
        game.hold(stack);
        // Release centres the piglin on the block beside the clicked face, so its x must come out
        // as 5.5.
        game.use(new class_2338(5, 63, 5));
        class_4836 released = (class_4836) game.world.getEntity(uuid);
        assertEquals("Barty", released.method_5797().getString());
        assertTrue(released.method_5805());
        assertEquals(new class_2338(5, 64, 5).method_46558().x(), released.method_19538().x());
        // Releasing uses up the held stack and takes the piglin out of the cache.
        assertTrue(game.player.method_5998(class_1268.field_5808).method_7960());
        assertNull(TestGame.cached(uuid));
    }

    @Test
    void barterBlockTakesUpToFourDifferentPiglinsAndGivesTheLastBack() {
        BarterBlockEntity barter = placeBarter(1);
        assertEquals(class_2350.field_11043, game.world.getBlockState(POS).method_11654(BarterBlock.FACING));
        class_1799 twin = piglinItem("Twin");
        // The copy carries the same UUID as the original, so only the first of the two uses is
        // taken and the original stays in hand.
        game.hold(twin.method_7972());
        game.use(POS);
        game.hold(twin);
        game.use(POS);
        assertEquals(2, barter.getEntityCount());
        assertFalse(game.player.method_5998(class_1268.field_5808).method_7960());
        game.hold(class_1799.field_8037);
        UUID last = null;
        // P0, Twin, Q0 and Q1 make four; Q2 is turned away and stays in hand, so last ends as Q1's
        // UUID.
        for (int i = 0; i < 3; i++) {
            class_1799 stack = piglinItem("Q" + i);
            if (i < 2) last = uuid(stack);
            game.hold(stack);
            game.use(POS);
        }
        assertEquals(4, barter.getEntityCount());
        assertEquals("Q2", game.player.method_5998(class_1268.field_5808).method_7964().getString());
        game.hold(class_1799.field_8037);
        // A sneaking use with an empty hand gives back the last piglin stored, Q1, and leaves
        // three.
        game.player.setSneaking(true);
        game.use(POS);
        assertEquals(3, barter.getEntityCount());
        assertEquals(last, uuid(game.player.method_5998(class_1268.field_5808)));
    }

    @Test
    void menuTakesGoldOnlyAndShiftClicksBothWays() {
        BarterBlockEntity barter = placeBarter(1);
        // Eight gold in inventory slot 2, four string in slot 3, and three leather in the block's
        // first output.
        game.player.method_31548().method_5447(2, new class_1799(class_1802.field_8695, 8));
        game.player.method_31548().method_5447(3, new class_1799(class_1802.STRING, 4));
        barter.method_5447(1, new class_1799(class_1802.LEATHER, 3));
        game.use(POS);
        BarterContainer menu = (BarterContainer) game.player.currentScreenHandler;
        // With five block slots and 27 main-inventory slots ahead of the hotbar, menu indices 34
        // and 35 are inventory slots 2 and 3, and index 1 is the block's first output.
        menu.method_7601(game.player, 34);
        menu.method_7601(game.player, 35);
        menu.method_7601(game.player, 1);
        // Gold moves whole into input slot 0, the string finds no slot that takes it, and the
        // leather goes to inventory slot 9.
        assertEquals(8, barter.method_5438(0).method_7947());
        assertEquals(4, game.player.method_31548().method_5438(3).method_7947());
        assertTrue(barter.method_5438(1).method_7960());
        assertEquals(3, game.player.method_31548().method_5438(9).method_7947());
        // An output slot refuses even gold placed by hand.
        assertFalse(menu.method_7611(1).method_7680(new class_1799(class_1802.field_8695)));

        BarterScreen screen = assertInstanceOf(BarterScreen.class, game.client.currentScreen);
        class_332 drawn = new class_332();
        screen.method_25394(drawn, 0, 0, 0);
        assertTrue(drawn.texts.stream().anyMatch(t -> t.text().getString().equals("x1")));
        assertEquals(2, drawn.textures.size());
    }

    /** Asked as the host's hopper asks: the face's slots, then whether a stack may go in or come out. */
    @Test
    void hoppersFillTheInputFromAboveOrTheSidesAndEmptyOnlyTheOutputsBelow() {
        // The faces need no piglins, so the block is placed empty.
        BarterBlockEntity barter = placeBarter(0);
        class_1799 gold = new class_1799(class_1802.field_8695);
        class_1799 string = new class_1799(class_1802.STRING);
        for (class_2350 side : new class_2350[] {class_2350.field_11036, class_2350.field_11043}) {
            // Up and north both list only slot 0, which takes gold but not string whether asked
            // with or without the face.
            assertArrayEquals(new int[] {0}, barter.method_5494(side));
            assertTrue(barter.method_5437(0, gold) && barter.method_5492(0, gold, side));
            assertFalse(barter.method_5437(0, string) || barter.method_5492(0, string, side));
        }

        barter.method_5447(0, new class_1799(class_1802.field_8695, 3));
        barter.method_5447(2, new class_1799(class_1802.LEATHER, 3));
        // The bottom face lists the four outputs only; slot 0 cannot be taken from even when asked
        // directly.
        assertArrayEquals(new int[] {1, 2, 3, 4}, barter.method_5494(class_2350.field_11033));
        assertFalse(barter.method_5493(0, barter.method_5438(0), class_2350.field_11033));
        assertTrue(barter.method_5493(2, barter.method_5438(2), class_2350.field_11033));
        // Taking one leather from output 2 leaves two of the three.
        assertEquals(1, barter.method_5434(2, 1).method_7947());
        assertEquals(2, barter.method_5438(2).method_7947());
    }

    @Test
    void barteringUsesOneGoldPerPiglinRollAndPausesWhenItCannotRun() {
        BarterBlockEntity barter = placeBarter(2);
        // Two piglins and five gold: three ticks spend two gold, one per piglin, and put loot in
        // output 1.
        barter.method_5447(0, new class_1799(class_1802.field_8695, 5));
        for (int i = 0; i < 3; i++) game.server.tick();
        assertEquals(3, barter.method_5438(0).method_7947());
        assertFalse(barter.method_5438(1).method_7960());

        game.server.tick();
        double progress = barter.getBarteringProgress();
        // With all four outputs holding full stacks of 64 obsidian, bartering stalls and progress
        // does not move over five ticks.
        for (int i = 1; i < 5; i++) barter.method_5447(i, new class_1799(class_1802.OBSIDIAN, 64));
        for (int i = 0; i < 5; i++) game.server.tick();
        assertEquals(progress, barter.getBarteringProgress());
        // Freeing an output while removing the gold still stalls, since nothing is left to trade
        // with.
        barter.method_5447(4, class_1799.field_8037);
        barter.method_5447(0, class_1799.field_8037);
        for (int i = 0; i < 5; i++) game.server.tick();
        assertEquals(progress, barter.getBarteringProgress());
        barter.method_5447(0, new class_1799(class_1802.field_8695, 5));
        // Two sneaking uses take both piglins out, the second with an emptied hand; with none
        // left, five new gold stay untouched.
        game.player.setSneaking(true);
        game.use(POS);
        game.hold(class_1799.field_8037);
        game.use(POS);
        assertEquals(0, barter.getEntityCount());
        for (int i = 0; i < 5; i++) game.server.tick();
        assertEquals(5, barter.method_5438(0).method_7947());
    }

    /**
     * One barter cycle on this much gold, from the same seed each time so the same rolls come; the
     * number of items in the outputs afterwards.
     */
    private int barterCycle(BarterBlockEntity barter, int gold) {
        barter.method_5447(0, new class_1799(class_1802.field_8695, gold));
        // Seeding the world's random right before the ticks gives each call the same rolls, so
        // counts from separate calls compare.
        game.world.random.setSeed(7);
        for (int i = 0; i < 3; i++) game.server.tick();
        int items = 0;
        for (int i = 1; i < 5; i++) items += barter.method_5438(i).method_7947();
        return items;
    }

    @Test
    void eachRollTakesItsOwnGoldAndLootGoesToTheFirstSlotWithRoomForIt() {
        BarterBlockEntity barter = placeBarter(2);
        // Two gold feed both piglins' rolls; with one gold only one roll runs, giving fewer items
        // and using the input up.
        int bothRolls = barterCycle(barter, 2);
        for (int i = 1; i < 5; i++) barter.method_5447(i, class_1799.field_8037);
        assertTrue(barterCycle(barter, 1) < bothRolls);
        assertTrue(barter.method_5438(0).method_7960());
        class_1799 firstRoll = barter.method_5438(1).method_7972();

        // With output 1 raised to its max size, the same first roll cannot join it and lands,
        // equal in item and count, in output 2.
        barter.method_5438(1).method_7939(firstRoll.method_7914());
        barterCycle(barter, 1);
        assertEquals(firstRoll.method_7914(), barter.method_5438(1).method_7947());
        assertEquals(firstRoll.toString(), barter.method_5438(2).toString());
    }

    @Test
    void breakingDropsTheBlockItsItemsAndItsPiglins() {
        BarterBlockEntity barter = placeBarter(2);
        barter.method_5447(0, new class_1799(class_1802.field_8695, 4));
        // Breaking with drops must leave one block item, four gold in all, two piglin items and no
        // block entity at POS.
        game.world.breakBlock(POS, true);
        List<class_1799> drops = entitiesAt(POS).stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).getStack()).toList();
        assertEquals(1, drops.stream().filter(s -> s.method_31574(PPRegistry.BARTER_BLOCK_ITEM.get())).count());
        assertEquals(4, drops.stream().filter(s -> s.method_31574(class_1802.field_8695)).mapToInt(class_1799::method_7947).sum());
        assertEquals(2, drops.stream().filter(s -> s.method_31574(PPRegistry.PIGLIN_ITEM.get())).count());
        assertNull(game.world.method_8321(POS));
    }

    private BarterBlockEntity reload(class_2487 saved) {
        // A fresh block entity at POS is added to the world and then given the saved tag.
        BarterBlockEntity loaded = PPRegistry.BARTER_BLOCKENTITY.get().method_11032(POS, game.world.getBlockState(POS));
        game.world.addBlockEntity(loaded);
        loaded.read(saved, class_7225.class_7874.INSTANCE);
        return loaded;
    }

    @Test
    void savedBlockLoadsBackInTheCurrentAndTheOlderLayouts() {
        BarterBlockEntity barter = placeBarter(2);
        barter.method_5447(0, new class_1799(class_1802.field_8695, 6));
        game.server.tick();
        // The saved tag keeps the two piglins as piglin_stack_a and piglin_stack_b.
        class_2487 saved = barter.method_38244(class_7225.class_7874.INSTANCE);
        BarterBlockEntity loaded = reload(saved);
        assertEquals(2, loaded.getEntityCount());
        assertEquals(6, loaded.method_5438(0).method_7947());
        assertEquals(barter.getBarteringProgress(), loaded.getBarteringProgress());
        // Renderer index 2 names P1, the second piglin placed.
        assertEquals("P1", loaded.getPiglinRenderer(2).method_5797().getString());

        // The older layout is a piglins list with barter_version 1; listing b before a puts P1
        // first, so renderer index 1 now names P1.
        class_2499 piglins = new class_2499();
        piglins.add(saved.method_10562("piglin_stack_b"));
        piglins.add(saved.method_10562("piglin_stack_a"));
        class_2487 older = new class_2487();
        older.method_10566("piglins", piglins);
        older.method_10569("barter_version", 1);
        loaded = reload(older);
        assertEquals(2, loaded.getEntityCount());
        assertEquals("P1", loaded.getPiglinRenderer(1).method_5797().getString());

        // Rewriting piglin a's entity_type to an unknown type and uncaching it leaves a stack
        // whose entity cannot be rebuilt.
        class_1799 lost = class_1799.method_57359(class_7225.class_7874.INSTANCE, saved.method_10562("piglin_stack_a"));
        lost.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()).getTag().method_10582("entity_type", "gone:piglin");
        saved.method_10566("piglin_stack_a", lost.method_57358(class_7225.class_7874.INSTANCE));
        PickablePiglins.CACHE.uncache(uuid(lost), game.world);
        loaded = reload(saved);
        game.hold(piglinItem("P2"));
        game.use(POS);
        // The block still loads from that tag and takes P2, for a count of 3 that includes the
        // unreadable stack.
        assertEquals(3, loaded.getEntityCount());
    }

    @Test
    void rendererDrawsEachPiglinAtItsSlotAndAPlaceholderUntilTheServerAnswers() {
        BarterBlockEntity barter = placeBarter(2);
        // The client's copy of the block entity, which the renderer draws from.
        BarterBlockEntity onClient = (BarterBlockEntity) game.client.field_1687.method_8321(POS);
        class_898 dispatcher = game.client.method_1561();
        var renderer = BlockEntityRendererRegistry.get(PPRegistry.BARTER_BLOCKENTITY.get());
        class_4587 matrices = new class_4587();
        renderer.method_3569(onClient, 0, matrices, new class_4597() {}, 15, 0);
        // The renderer pops whatever it pushes, leaving depth 0; the two piglins sit at x 0.25 and
        // 0.75, both at y 0.25 and z 0.5.
        assertEquals(0, matrices.depth());
        assertEquals(2, dispatcher.drawn.size());
        assertEquals(new Vector3f(0.25f, 0.25f, 0.5f), dispatcher.drawn.get(0).matrix().getTranslation(new Vector3f()));
        assertEquals(new Vector3f(0.75f, 0.25f, 0.5f), dispatcher.drawn.get(1).matrix().getTranslation(new Vector3f()));

        class_1799 stackA = class_1799.method_57359(class_7225.class_7874.INSTANCE, barter.method_38244(class_7225.class_7874.INSTANCE).method_10562("piglin_stack_a"));
        UUID uuid = uuid(stackA);
        // Once piglin a leaves the cache and the block resyncs, the client has no entity for it
        // and one placeholder item is drawn instead.
        PickablePiglins.CACHE.uncache(uuid, game.world);
        barter.markUpdated();
        renderer.method_3569(onClient, 0, new class_4587(), new class_4597() {}, 15, 0);
        assertEquals(1, game.client.method_1480().drawn.size());
        assertTrue(game.client.method_1480().drawn.get(0).stack().method_31574(class_1802.field_8077));

        // Asking the cache with the world rebuilds piglin a; after a server tick both piglins draw
        // again, a in the first place.
        PickablePiglins.CACHE.getEntity(stackA, game.world);
        game.server.tick();
        dispatcher.drawn.clear();
        renderer.method_3569(onClient, 0, new class_4587(), new class_4597() {}, 15, 0);
        assertEquals(2, dispatcher.drawn.size());
        assertEquals(uuid, dispatcher.drawn.get(0).entity().method_5667());

        float scale = dispatcher.drawn.get(1).matrix().getScale(new Vector3f()).y();
        // With three and then four piglins, piglin a is uncached each round so one fewer are
        // drawn, and each drawn piglin keeps the scale taken from the two-piglin draw.
        for (int piglins = 3; piglins <= 4; piglins++) {
            game.hold(piglinItem("P" + piglins));
            game.use(POS);
            PickablePiglins.CACHE.uncache(uuid, game.world);
            barter.markUpdated();
            dispatcher.drawn.clear();
            renderer.method_3569(onClient, 0, new class_4587(), new class_4597() {}, 15, 0);
            assertEquals(piglins - 1, dispatcher.drawn.size());
            for (class_898.Drawn drawn : dispatcher.drawn) assertEquals(scale, drawn.matrix().getScale(new Vector3f()).y(), 1e-6f);
        }
    }
}
