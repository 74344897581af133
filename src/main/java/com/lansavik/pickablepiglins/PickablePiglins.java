/*
 * Holds the mod's shared state, which is the config loaded through AutoConfig with a Jankson
 * serializer and the piglin cache, and wires up common startup. init() registers the cache under
 * CACHE_KEY, submits PPRegistry, registers the four packet types and subscribes a
 * player-interaction listener that passes piglins to Helper.Pickup. CONFIG is set when this class
 * initializes, so the PPRegistry fields that read CONFIG.BarterBlock always see a loaded config.
 */
package com.lansavik.pickablepiglins;

import com.lansavik.alexandria.data.CachedEntities;
import com.lansavik.alexandria.events.PlayerInteractEvent;
import com.lansavik.pickablepiglins.config.PPConfig;
import com.lansavik.pickablepiglins.data.CachedPiglins;
import com.lansavik.pickablepiglins.data.Helper;
import com.lansavik.pickablepiglins.network.c2s.PickupPacket;
import com.lansavik.pickablepiglins.network.c2s.RemovePiglinPacket;
import com.lansavik.pickablepiglins.network.c2s.RequestUpdatePacket;
import com.lansavik.pickablepiglins.network.s2c.ClientUpdatePacket;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.class_4836;

public final class PickablePiglins {
    public static final String MOD_ID = "pickablepiglins";
    public static final PPConfig CONFIG = AutoConfig.register(PPConfig.class, JanksonConfigSerializer::new).getConfig();
    public static final String CACHE_KEY = "piglin";
    public static final CachedPiglins CACHE = new CachedPiglins();
    public static void init() {
        CachedEntities.registerCache(CACHE_KEY, CACHE);
        PPRegistry.register();
        PickupPacket.register();
        RemovePiglinPacket.register();
        RequestUpdatePacket.register();
        ClientUpdatePacket.register();

        // The listener returns false for every rejected case and otherwise returns whatever
        // Helper.Pickup returns.
        PlayerInteractEvent.subscribe(playerInteractEvent ->  {
            if (!(playerInteractEvent.entity instanceof class_4836))return false;
            // Without the key shortcut, pickup needs sneak + right click enabled and the player sneaking
            if (!playerInteractEvent.isFromKey) {
                if (!CONFIG.SneakRightClick) return false;
                if (!playerInteractEvent.player.method_18276()) return false;
            }
            return Helper.Pickup((class_4836) playerInteractEvent.entity, playerInteractEvent.player);

        });
    }
}
