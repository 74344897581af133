/*
 * Client-only helper that creates a rebindable key mapping named under key.alexandria in the
 * alexandria category, registers it, and listens to raw key input so the handler receives the
 * action of every event for that key.
 */
package com.lansavik.alexandria.registry;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientRawInputEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ClientRegistry {
    /**
     * A key mapping the player can rebind; every event of its key reaches the handler.
     */
    public static class_304 registerKey(String name, int defaultKey, KeyHandler handler) {
        class_304 mapping = new class_304("key.alexandria." + name, defaultKey, "key.categories.alexandria");
        KeyMappingRegistry.register(mapping);
        ClientRawInputEvent.KEY_PRESSED.register((client, keyCode, scanCode, action, modifiers) -> {
            // The match uses the mapping's current binding, and the result is always pass, so
            // other listeners still get the key.
            if (mapping.method_1417(keyCode, scanCode)) handler.handle(client, action);
            return EventResult.pass();
        });
        return mapping;
    }

    public interface KeyHandler {
        void handle(class_310 client, int action);
    }
}
