/*
 * Mixin accessor that exposes class_898's equipmentAssets field, read by casting a class_898
 * instance to this interface.
 */
package com.lansavik.pickablepiglins.mixins.client;

import net.minecraft.class_10201;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_898.class)
public interface EntityRenderDispatcherAccessor {
    @Accessor("equipmentAssets")
    class_10201 getEquipmentAssets();
}
