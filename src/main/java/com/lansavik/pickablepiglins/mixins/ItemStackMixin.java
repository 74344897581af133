/*
 * Rewrites old saved stack data at the start of ItemStack's parse, before that method reads it.
 * For a pickablepiglins:piglin stack, the entity_data component is moved under piglin_info inside
 * custom_data. Every other tag passes through unchanged.
 */
package com.lansavik.pickablepiglins.mixins;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = class_1799.class, priority = 0)
public abstract class ItemStackMixin {

	@ModifyVariable(method = "parse", at = @At("HEAD"))
	private static class_2520 updateOldTagKey_piglins(class_2520 tag) {
		// A non-compound tag, or null, fails this instanceof check and is returned as is.
		if (!(tag instanceof class_2487 compoundTag)) return tag;

		// Moves the "minecraft:entity_data" component of a piglin item into
		// "minecraft:custom_data" under the "piglin_info" key.
		if (compoundTag.method_10545("id") && compoundTag.method_10558("id").equals("pickablepiglins:piglin")) {
			if (compoundTag.method_10545("components")) {
				class_2487 componentsTags = compoundTag.method_10562("components");
				// Stacks already in the new layout have no entity_data entry, so the rewrite runs
				// at most once and migrated data is left alone.
				if (componentsTags.method_10545("minecraft:entity_data")) {
					class_2487 dataTag = new class_2487();
					dataTag.method_10566("piglin_info", componentsTags.method_10562("minecraft:entity_data").method_10553());
					componentsTags.method_10551("minecraft:entity_data");
					componentsTags.method_10566("minecraft:custom_data", dataTag);
				}
			}
		}
		// The same compound is returned, changed in place when a migration happened.
		return compoundTag;
	}
}
