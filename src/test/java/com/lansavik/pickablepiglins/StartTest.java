/*
 * Verifies what mod startup registers. On the common side: the piglin item, the barter block and
 * its block item (the icon of the shared creative tab), the block entity, menu, both data
 * components, the cache under "piglin", and a commented default config file. On the client side:
 * the pickup key bound to G, the item and block entity renderers, the barter block's render layer
 * and a translation. Mods start once for the class.
 */
package com.lansavik.pickablepiglins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.alexandria.data.CachedEntities;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablepiglins.blocks.BarterRenderer;
import com.lansavik.pickablepiglins.client.ItemRendererRegistry;
import com.lansavik.pickablepiglins.items.PiglinItem;
import com.lansavik.pickablepiglins.items.PiglinItemRenderer;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1747;
import net.minecraft.class_1921;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7924;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() {
        TestGame.startMods(dir);
    }

    /**
     * Every id checked here lives in the pickablepiglins namespace; only the entity_data component
     * is looked up under alexandria.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("pickablepiglins", path);
    }

    @Test
    void commonStartRegistersContentCacheAndConfig() throws Exception {
        assertInstanceOf(PiglinItem.class, class_2378.get(class_7924.field_41197).get(id("piglin")));
        assertSame(PPRegistry.BARTER.get(), class_2378.get(class_7924.field_41254).get(id("piglin_barter")));
        class_1747 blockItem = (class_1747) class_2378.get(class_7924.field_41197).get(id("piglin_barter"));
        assertSame(PPRegistry.BARTER.get(), blockItem.getBlock());
        // The shared tab's icon stack is the barter block item, and its title is "Pickable
        // Piglins".
        assertSame(blockItem, CommonRegistry.TAB.get().method_7747().method_7909());
        assertEquals("Pickable Piglins", CommonRegistry.TAB.get().method_7737().getString());
        assertSame(PPRegistry.BARTER_BLOCKENTITY.get(), class_2378.get(class_7924.field_41255).get(id("piglin_barter")));
        assertSame(PPRegistry.BARTER_MENU.get(), class_2378.get(class_7924.field_41207).get(id("piglin_barter")));
        assertSame(PPRegistry.PIGLIN_DATA_COMPONENT.get(), class_2378.get(class_7924.field_49659).get(id("piglin_custom_data")));
        assertSame(CommonRegistry.ENTITY_DATA_COMPONENT.get(), class_2378.get(class_7924.field_49659).get(class_2960.method_60655("alexandria", "entity_data")));
        // The cache is reachable from the shared lookup by the key "piglin" as the very same
        // object.
        assertSame(PickablePiglins.CACHE, CachedEntities.getCache("piglin"));

        // Startup writes a default config holding the comment text and a cooldown of 240; the
        // whole file is the failure message, to aid diagnosis.
        String config = Files.readString(dir.resolve("config/pickablepiglins.json5"));
        assertTrue(config.contains("Barter cooldown in ticks.") && config.contains("\"BarterCooldown\": 240"), config);
    }

    @Test
    void clientStartRegistersKeyScreenAndRenderers() {
        // The pickup key uses the alexandria translation key and must match G with scan code 0.
        assertTrue(KeyMappingRegistry.MAPPINGS.stream().anyMatch(mapping -> mapping.getTranslationKey().equals("key.alexandria.pickup")
                && mapping.method_1417(org.lwjgl.glfw.GLFW.GLFW_KEY_G, 0)));
        assertInstanceOf(PiglinItemRenderer.class, ItemRendererRegistry.INSTANCE.get(PPRegistry.PIGLIN_ITEM.get()));
        assertInstanceOf(BarterRenderer.class, BlockEntityRendererRegistry.get(PPRegistry.BARTER_BLOCKENTITY.get()));
        // The barter block must be in the method_23583 render layer.
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getBlockLayer(PPRegistry.BARTER.get()));
        assertNotNull(PPRegistry.BARTER_MENU.get());
        assertEquals("Piglin Barter Block", net.minecraft.class_2561.method_43471("block.pickablepiglins.piglin_barter").getString());
    }
}
