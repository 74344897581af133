package com.lansavik.pickablepiglins.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

/**
 * Register custom dynamic item models in the vanilla BlockEntityWithoutLevelRenderer.
 * <p> ItemRendererRegistryImpl {@link #INSTANCE}
 */
@Environment(EnvType.CLIENT)
public interface ItemRendererRegistry {
    /**
     * One shared registry holds every renderer, and the mixin reads it through the same field, so
     * registering here is what the vanilla renderer sees.
     */
    ItemRendererRegistry INSTANCE = new ItemRendererRegistryImpl();

    /**
     * Registration is keyed by item, so every stack of that item uses this renderer.
     */
    void register(class_1935 item, DynamicItemRenderer renderer);

    /**
     * Null means no renderer is registered for the item.
     */
    @Nullable
    DynamicItemRenderer get(class_1935 item);

    /**
     * Renders an item in place of the vanilla BlockEntityWithoutLevelRenderer.
     */
    interface DynamicItemRenderer {

        /**
         * Overlay is not passed on, so the renderer gets only the light value.
         */
        void render(class_1799 itemStack, class_811 displayContext, class_4587 poseStack, class_4597 multiBufferSource, int light);
    }
}
