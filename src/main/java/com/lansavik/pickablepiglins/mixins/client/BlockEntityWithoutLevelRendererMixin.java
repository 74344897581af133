/*
 * Catches the vanilla item renderer's renderByItem at its start; when the stack's item has a
 * renderer in the shared registry, that renderer draws it and the vanilla body is skipped,
 * otherwise vanilla rendering runs unchanged.
 */
package com.lansavik.pickablepiglins.mixins.client;

import com.lansavik.pickablepiglins.client.ItemRendererRegistry;
import com.lansavik.pickablepiglins.client.ItemRendererRegistryImpl;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands items with a registered dynamic renderer to that renderer instead of the vanilla
 * BlockEntityWithoutLevelRenderer.
 */
@Mixin(class_756.class)
public class BlockEntityWithoutLevelRendererMixin {

    @Inject(method = "renderByItem", at = @At("HEAD"), cancellable = true)
    private void renderByItemImpl(class_1799 itemStack, class_811 displayContext, class_4587 poseStack, class_4597 multiBufferSource, int light, int overlay, CallbackInfo ci) {
        // The lookup is keyed by the stack's item, not the stack; null means no renderer is
        // registered.
        ItemRendererRegistry.@Nullable DynamicItemRenderer renderer = ItemRendererRegistryImpl.INSTANCE.get(itemStack.method_7909());
        if (renderer != null) {
            // The overlay argument is not passed on.
            renderer.render(itemStack, displayContext, poseStack, multiBufferSource, light);
            // Cancelling stops the vanilla method from also drawing the item.
            ci.cancel();
        }
    }

}
