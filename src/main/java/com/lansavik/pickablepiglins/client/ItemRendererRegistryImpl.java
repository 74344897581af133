/*
 * Client-side map from an item to its dynamic renderer, keyed by the item each argument converts
 * to; a later register for the same item replaces the earlier one, and an unknown item gives null.
 */
package com.lansavik.pickablepiglins.client;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1935;

@Environment(EnvType.CLIENT)
public class ItemRendererRegistryImpl implements ItemRendererRegistry {
    private final Map<class_1792, DynamicItemRenderer> renderers = new HashMap<>();

    @Override
    public void register(class_1935 item, DynamicItemRenderer renderer) {
        renderers.put(item.method_8389(), renderer);
    }

    @Override
    public DynamicItemRenderer get(class_1935 item) {
        return renderers.get(item.method_8389());
    }
}
