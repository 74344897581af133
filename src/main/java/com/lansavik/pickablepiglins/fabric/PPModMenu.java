/*
 * Supplies Mod Menu, on the client only, with a factory that opens the AutoConfig-generated
 * settings screen for PPConfig.
 */
package com.lansavik.pickablepiglins.fabric;

import com.lansavik.pickablepiglins.config.PPConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
@SuppressWarnings("unused")
public class PPModMenu implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// The parent screen is passed through to AutoConfig, and get() builds a new screen each
		// time Mod Menu asks for one.
		return parent -> AutoConfig.getConfigScreen(PPConfig.class, parent).get();
	}
}
