/*
 * Sets up the client side, which covers the pickup key, the barter screen and the renderers.
 * Pressing G sends the targeted piglin's UUID and its distance to the local player to the server.
 * The barter screen and renderer are registered only when CONFIG.BarterBlock is on, which matches
 * PPRegistry leaving those entries null when it is off.
 */
package com.lansavik.pickablepiglins;

import com.lansavik.alexandria.registry.ClientRegistry;
import com.lansavik.pickablepiglins.blocks.BarterRenderer;
import com.lansavik.pickablepiglins.client.ItemRendererRegistry;
import com.lansavik.pickablepiglins.client.gui.BarterScreen;
import com.lansavik.pickablepiglins.items.PiglinItemRenderer;
import com.lansavik.pickablepiglins.network.c2s.PickupPacket;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import dev.architectury.registry.menu.MenuRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_4836;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PickablePiglinsClient {
    public static void init() {

        ClientRegistry.registerKey("pickup", GLFW.GLFW_KEY_G, ((client, action) -> {
            // Only the press action counts, so holding or releasing the key sends nothing.
            if (action != GLFW.GLFW_PRESS)return;
            if (!PickablePiglins.CONFIG.KeyShortcut)return;
            // Nothing is sent when nothing is targeted, and a target that is not class_4836 is
            // ignored.
            if(client.field_1692==null)return;
            class_1297 target = client.field_1692;
            // Send the targeted piglin and its distance to the player
            if (target instanceof class_4836 piglin) {
                PickupPacket.Client.sendToServer(piglin.method_5667(), piglin.method_5739(client.field_1724));
            }
        }));

        // The flag check is needed because BARTER_MENU is null when the barter block is disabled,
        // so calling get() on it would throw.
        if(PickablePiglins.CONFIG.BarterBlock) MenuRegistry.registerScreenFactory(PPRegistry.BARTER_MENU.get(), (menu, playerInventory, title) -> new BarterScreen(menu, playerInventory, title));
    }
    public static void registerRenderers() {
        ItemRendererRegistry.INSTANCE.register(PPRegistry.PIGLIN_ITEM.get(), new PiglinItemRenderer());

        // The same guard applies here because BARTER_BLOCKENTITY is null when the barter block is
        // disabled.
        if (PickablePiglins.CONFIG.BarterBlock)BlockEntityRendererRegistry.register(PPRegistry.BARTER_BLOCKENTITY.get(), context -> new BarterRenderer());

    }
}
