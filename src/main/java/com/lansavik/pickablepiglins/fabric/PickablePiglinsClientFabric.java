/*
 * Fabric client entry point: it runs the shared client setup, registers renderers, and then sets a
 * render layer for the barter block only when that block is enabled in the config.
 */
package com.lansavik.pickablepiglins.fabric;

import com.lansavik.pickablepiglins.PPRegistry;
import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.PickablePiglinsClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

public final class PickablePiglinsClientFabric implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		PickablePiglinsClient.init();
		PickablePiglinsClient.registerRenderers();
		// When BarterBlock is off, this step is skipped entirely, so PPRegistry.BARTER is not read
		// on this path.
		if (PickablePiglins.CONFIG.BarterBlock) BlockRenderLayerMap.INSTANCE.putBlock(PPRegistry.BARTER.get(), class_1921.method_23583());
	}
}
