/*
 * Draws a piglin item as the live entity it represents. On each call, render makes sure it has the
 * client's entity render dispatcher and item renderer, then asks PickablePiglins.CACHE for the
 * entity that matches the stack. If no entity comes back, it draws a fixed fallback item stack
 * raised half a block; otherwise it draws the entity at the pose origin.
 */
package com.lansavik.pickablepiglins.items;

import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.client.ItemRendererRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4836;
import net.minecraft.class_811;
import net.minecraft.class_898;
import net.minecraft.class_918;

@Environment(EnvType.CLIENT)
public class PiglinItemRenderer implements ItemRendererRegistry.DynamicItemRenderer {

	private class_898 renderDispatcher;
	private class_918 itemRenderer;
	private static final class_1799 INVALID_STACK = new class_1799(class_1802.field_8077);

	@Override
	@SuppressWarnings("resource")
	public void render(class_1799 itemStack, class_811 itemDisplayContext, class_4587 poseStack, class_4597 multiBufferSource, int light) {

		// Both renderer fields start null and are fetched from the client instance on first use,
		// then reused on later calls.
		if (this.renderDispatcher == null) {
			this.renderDispatcher = class_310.method_1551().method_1561();
		}
		if (this.itemRenderer == null) {
			this.itemRenderer = class_310.method_1551().method_1480();
		}

		// A null result sends the stack to the fallback branch instead of an entity draw.
		class_4836 piglin = PickablePiglins.CACHE.getEntity(itemStack, class_310.method_1551().field_1687);
		if (piglin == null) {
			poseStack.method_22903();
			// The 0.5 lift on Y happens inside a pushed pose, and the pop below undoes it so later
			// draws are unaffected.
			poseStack.method_22904(0.0, 0.5, 0.0);
			this.itemRenderer.method_23178(INVALID_STACK, class_811.field_4317, light, class_4608.field_21444, poseStack, multiBufferSource, null, light);
			poseStack.method_22909();
			return;
		}

		poseStack.method_22903();
		// This dispatcher flag is cleared only around this one entity draw and set back to true
		// afterwards, whatever its earlier value was.
		this.renderDispatcher.method_3948(false);
		this.renderDispatcher.method_3954(piglin, 0.0, 0.0, 0.0, 0.0f, 0.0f, poseStack, multiBufferSource, light);
		this.renderDispatcher.method_3948(true);
		poseStack.method_22909();
	}
}
