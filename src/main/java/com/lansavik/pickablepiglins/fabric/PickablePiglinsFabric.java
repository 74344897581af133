/*
 * Fabric common entry point whose only step is running the shared PickablePiglins.init.
 */
package com.lansavik.pickablepiglins.fabric;

import com.lansavik.pickablepiglins.PickablePiglins;

import net.fabricmc.api.ModInitializer;

public final class PickablePiglinsFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		PickablePiglins.init();
	}
}
