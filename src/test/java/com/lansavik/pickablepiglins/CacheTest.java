/*
 * Tests the piglin entity cache behind picked-up piglin items. It covers persistence to a
 * per-world file across a server restart, rebuilding from an older file layout, a client fetching
 * a piglin from the server, and the item renderer hook drawing the piglin or a placeholder. It
 * also checks that creative-mode slot edits drop the cached piglin of a removed item, and that
 * older item data is moved into the current component. Mods start once for the class, and every
 * test joins its own world directory, so a piglin cached in one world cannot show up in the next.
 */
package com.lansavik.pickablepiglins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablepiglins.data.PiglinDataComponent;
import com.lansavik.pickablepiglins.mixins.ItemStackMixin;
import com.lansavik.pickablepiglins.mixins.ServerGamePacketListenerImplMixin;
import com.lansavik.pickablepiglins.mixins.client.BlockEntityWithoutLevelRendererMixin;
import com.lansavik.pickablepiglins.mixins.client.CreativeModeInventoryScreenMixin;
import com.lansavik.pickablepiglins.mixins.client.ItemPickerMenuMixin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2873;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4836;
import net.minecraft.class_481;
import net.minecraft.class_7225;
import net.minecraft.class_811;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class CacheTest {
    @TempDir
    static Path dir;
    /**
     * Static because JUnit makes a new instance per test; it numbers the world directories world0,
     * world1, and so on, so no two tests share one.
     */
    private static int worlds;
    private Path worldDir;
    private TestGame game;

    @BeforeAll
    static void start() {
        TestGame.startMods(dir);
    }

    @BeforeEach
    void join() {
        worldDir = dir.resolve("world" + worlds++);
        game = TestGame.join(worldDir).readyPlayer();
    }

    /**
     * Spawns a piglin at offset (1, 0), names it, sneak-picks it up and returns whatever is now in
     * the first inventory slot.
     */
    private class_1799 pickUp(String name) {
        class_4836 piglin = game.spawnPiglin(1, 0);
        piglin.method_5665(class_2561.method_43470(name));
        game.sneakPickup(piglin);
        return game.player.method_31548().method_5438(0);
    }

    /**
     * The UUID in the item's entity data tag is the key passed to the cache in every lookup below.
     */
    private static UUID uuid(class_1799 stack) {
        return stack.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()).getTag().method_25926("UUID");
    }

    @Test
    void cacheIsKeptAcrossARestartAndOlderFilesAreRebuilt() throws Exception {
        UUID uuid = uuid(pickUp("Barty"));
        // Stopping the server is what writes the cache file, so its existence is checked straight
        // after and before any rejoin.
        game.server.stop();
        Path file = worldDir.resolve("alexandria/piglins.shift");
        assertTrue(Files.exists(file));
        // Rejoining the same directory acts as a restart; the reloaded piglin keeps its name and
        // is attached to the new world object, not the stopped one.
        game = TestGame.join(worldDir);
        assertEquals("Barty", TestGame.cached(uuid).method_5797().getString());
        assertSame(game.world, TestGame.cached(uuid).method_37908());

        // Builds a file in the older layout: a "piglins" list of Key/Value entries at version 2
        // whose value holds only IsBaby. Loading must rebuild the piglin from it, with IsBaby true
        // and the UUID taken from Key.
        class_2487 value = new class_2487();
        value.putBoolean("IsBaby", true);
        class_2487 entry = new class_2487();
        entry.method_25927("Key", uuid);
        entry.method_10566("Value", value);
        class_2499 list = new class_2499();
        list.add(entry);
        class_2487 older = new class_2487();
        older.method_10566("piglins", list);
        older.method_10569("version", 2);
        class_2507.method_30614(older, file);
        game = TestGame.join(worldDir);
        assertTrue(TestGame.cached(uuid).method_6109());
        assertEquals(uuid, TestGame.cached(uuid).method_5667());

        // A different world directory must not see the piglin, so the cache is scoped per world.
        game = TestGame.join(dir.resolve("new world"));
        assertNull(TestGame.cached(uuid));
    }

    @Test
    void clientAsksTheServerForAPiglinItDoesNotHold() throws Exception {
        class_1799 stack = pickUp("Barty");
        UUID uuid = uuid(stack);
        // Removes the piglin from the server cache so that neither side holds it.
        PickablePiglins.CACHE.uncache(uuid, game.world);
        assertNull(PickablePiglins.CACHE.getEntity(stack, game.client.field_1687));
        // A client lookup alone does not make the server rebuild the piglin, so even after a tick
        // the server cache stays empty.
        game.server.tick();
        assertNull(TestGame.cached(uuid));

        assertNull(PickablePiglins.CACHE.getEntity(stack, game.client.field_1687));
        // Only a server-side lookup from the stack's data re-caches it; after the next tick the
        // client's request can be answered.
        PickablePiglins.CACHE.getEntity(stack, game.world);
        game.server.tick();
        class_4836 received = PickablePiglins.CACHE.getEntity(stack, game.client.field_1687);
        assertEquals("Barty", received.method_5797().getString());
        // The piglin the client receives belongs to the client world, not the server world.
        assertSame(game.client.field_1687, received.method_37908());
    }

    @Test
    void itemRendererDrawsTheHeldPiglinOrThePlaceholder() throws Exception {
        class_1799 stack = pickUp("Barty");
        // Calls the renderer hook directly by handler name, with GUI context, a fresh pose stack,
        // an empty buffer source, light 15 and overlay 0.
        BlockEntityWithoutLevelRendererMixin mixin = new BlockEntityWithoutLevelRendererMixin();
        CallbackInfo ci = new CallbackInfo("renderByItem", true);
        TestGame.callHandler(BlockEntityWithoutLevelRendererMixin.class, mixin, "renderByItemImpl", stack, class_811.GUI, new class_4587(), new class_4597() {}, 15, 0, ci);
        // Cancelling skips vanilla rendering; the entity renderer recorded a piglin with the
        // item's UUID.
        assertTrue(ci.isCancelled());
        assertEquals(uuid(stack), game.client.method_1561().drawn.get(0).entity().method_5667());

        // Once the piglin is uncached, the hook falls back to the item renderer, which draws a
        // field_8077 stack as the placeholder.
        PickablePiglins.CACHE.uncache(uuid(stack), game.world);
        TestGame.callHandler(BlockEntityWithoutLevelRendererMixin.class, mixin, "renderByItemImpl", stack, class_811.GUI, new class_4587(), new class_4597() {}, 15, 0, ci);
        assertTrue(game.client.method_1480().drawn.get(0).stack().method_31574(class_1802.field_8077));

        // A stack of another item gets a fresh callback that must stay uncancelled, so vanilla
        // rendering still runs.
        CallbackInfo vanilla = new CallbackInfo("renderByItem", true);
        TestGame.callHandler(BlockEntityWithoutLevelRendererMixin.class, mixin, "renderByItemImpl", new class_1799(class_1802.field_8695), class_811.GUI, new class_4587(), new class_4597() {}, 15, 0, vanilla);
        assertFalse(vanilla.isCancelled());
    }

    @Test
    void creativeModeDropsThePiglinOfAClearedOrReplacedItem() throws Exception {
        class_1799 stack = pickUp("Barty");
        UUID uuid = uuid(stack);
        game.player.field_13974.setCreative(true);
        ServerGamePacketListenerImplMixin server = new ServerGamePacketListenerImplMixin();
        server.field_14140 = game.player;
        // Sending an empty stack for creative slot 36 clears the piglin item, and the server must
        // then drop its cached piglin.
        TestGame.callHandler(ServerGamePacketListenerImplMixin.class, server, "handleSetCreativeModeSlot_piglins", new class_2873(36, class_1799.field_8037), null);
        assertNull(TestGame.cached(uuid));

        // Re-caches the piglin before each case so that the next drop can be seen.
        PickablePiglins.CACHE.getEntity(stack, game.world);
        // Puts a copy on the client side so the creative screen has a piglin item to replace.
        game.client.field_1724.method_31548().method_5447(0, stack.method_7972());
        CreativeModeInventoryScreenMixin screen = new CreativeModeInventoryScreenMixin(new class_481.class_483(game.client.field_1724), game.client.field_1724.method_31548(), class_2561.method_43470("")) {
            @Override
            protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
            }
        };
        // The screen must be initialised with the client and a 427x240 size before a slot click
        // can be handled.
        screen.init(game.client, 427, 240);
        // Clicking slot 36 with a field_8695 stack replaces the piglin item; the server
        // inventory's first slot then holds that stack, so the click reaches the server.
        TestGame.callHandler(CreativeModeInventoryScreenMixin.class, screen, "slotClickedImpl", game.client.interactionManager, new class_1799(class_1802.field_8695), 36);
        game.server.tick();
        assertNull(TestGame.cached(uuid));
        assertTrue(game.player.method_31548().method_5438(0).method_31574(class_1802.field_8695));

        PickablePiglins.CACHE.getEntity(stack, game.world);
        // A piglin copy on the cursor of field_7498 is the carried stack that the picker menu
        // replaces next.
        game.client.field_1724.field_7498.setCursorStack(stack.method_7972());
        // Adds one slot over inventory index 0 and stubs method_7601 and method_7597, so the
        // picker menu can run without a real screen.
        ItemPickerMenuMixin picker = new ItemPickerMenuMixin(null, 0) {
            {
                method_7621(new class_1735(game.client.field_1724.method_31548(), 0, 0, 0));
            }

            @Override
            public class_1799 method_7601(class_1657 player, int slot) {
                return class_1799.field_8037;
            }

            @Override
            public boolean method_7597(class_1657 player) {
                return true;
            }
        };
        // field_29349 is set by reflection to the same field_7498 whose cursor holds the piglin,
        // linking the picker to that carried stack.
        java.lang.reflect.Field parent = ItemPickerMenuMixin.class.getDeclaredField("field_29349");
        parent.setAccessible(true);
        parent.set(picker, game.client.field_1724.field_7498);
        // Setting the carried stack to empty discards the piglin item and must drop its cache
        // entry.
        TestGame.callHandler(ItemPickerMenuMixin.class, picker, "setCarriedImpl", class_1799.field_8037, null);
        game.server.tick();
        assertNull(TestGame.cached(uuid));

        PickablePiglins.CACHE.getEntity(stack, game.world);
        // Quick-moving the picker's only slot must also drop the piglin.
        TestGame.callHandler(ItemPickerMenuMixin.class, picker, "quickMoveStackImpl", game.client.field_1724, 0, new CallbackInfoReturnable<class_1799>("quickMoveStack", false));
        game.server.tick();
        assertNull(TestGame.cached(uuid));
    }

    @Test
    void olderItemsLoadInTheCurrentLayout() throws Exception {
        class_1799 stack = pickUp("Barty");
        UUID uuid = uuid(stack);
        // Saves the stack with an empty lookup and moves its entity data from the alexandria key
        // to the minecraft key, mimicking an item saved in the older layout.
        class_2487 saved = (class_2487) stack.method_57358(class_7225.class_7874.INSTANCE);
        class_2487 components = saved.method_10562("components");
        components.method_10566("minecraft:entity_data", components.method_10562("alexandria:entity_data"));
        components.method_10551("alexandria:entity_data");
        PickablePiglins.CACHE.uncache(uuid, game.world);
        // The handler is static, so no instance is passed; it rewrites the saved tag before the
        // stack is parsed back.
        class_2487 updated = (class_2487) TestGame.callHandler(ItemStackMixin.class, null, "updateOldTagKey_piglins", saved);
        class_1799 older = class_1799.method_57359(class_7225.class_7874.INSTANCE, updated);
        // The migrated item rebuilds the same named piglin with a matching UUID, and no longer
        // carries the field_49628 component.
        class_4836 migrated = PickablePiglins.CACHE.getEntity(older, game.world);
        assertEquals("Barty", migrated.method_5797().getString());
        assertEquals(migrated.method_5667(), uuid(older));
        assertFalse(older.method_57826(net.minecraft.class_9334.field_49628));

        // An item holding the mod's own older piglin component at version 2 has it moved into the
        // shared entity data component, keeping version 2 and the UUID, and the old component is
        // removed.
        class_1799 oldComponent = new class_1799(PPRegistry.PIGLIN_ITEM.get());
        oldComponent.method_57379(PPRegistry.PIGLIN_DATA_COMPONENT.get(), new PiglinDataComponent(stack.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get()).getTag(), 2));
        EntityDataComponent moved = PickablePiglins.CACHE.getData(oldComponent, game.world);
        assertEquals(2, moved.getVersion());
        assertEquals(uuid, moved.getTag().method_25926("UUID"));
        assertFalse(oldComponent.method_57826(PPRegistry.PIGLIN_DATA_COMPONENT.get()));

        // A piglin item with no data gets a fresh component at Alexandria.VERSION and still yields
        // a piglin; an item of another kind yields no data at all.
        class_1799 empty = new class_1799(PPRegistry.PIGLIN_ITEM.get());
        EntityDataComponent fresh = PickablePiglins.CACHE.getData(empty, game.world);
        assertEquals(Alexandria.VERSION, fresh.getVersion());
        assertNotNull(PickablePiglins.CACHE.getEntity(empty, game.world));
        assertNull(PickablePiglins.CACHE.getData(new class_1799(class_1802.field_8695), game.world));
    }
}
