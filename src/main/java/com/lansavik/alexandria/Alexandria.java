package com.lansavik.alexandria;

import com.lansavik.alexandria.data.CachedEntities;
import com.lansavik.alexandria.events.PlayerInteractEvent;
import com.lansavik.alexandria.registry.CommonRegistry;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import net.fabricmc.api.ModInitializer;

/**
 * Shared base of the mods built on it: entity-holding items, their cache and container blocks.
 * Started before the mods that use it.
 */
public final class Alexandria implements ModInitializer {
    /**
     * The current format of saved entity data; the older per-item piglin component wrote 2.
     */
    public static final int VERSION = 3;

    @Override
    public void onInitialize() {
        // Registers the creative tab and the entity data component type that the items and caches
        // read through CommonRegistry.
        CommonRegistry.register();
        // The first subscribed handler that returns true consumes the click; otherwise it goes on
        // as normal. isFromKey is false because this comes from a click.
        InteractionEvent.INTERACT_ENTITY.register((player, entity, hand) ->
                PlayerInteractEvent.fire(new PlayerInteractEvent(entity, player, false)) ? EventResult.interruptTrue() : EventResult.pass());
        // Each cache learns the overworld and reads its file only once the server has started.
        LifecycleEvent.SERVER_STARTED.register(CachedEntities::loadAll);
        // The server saves its worlds when it stops too, so this also covers the stop.
        LifecycleEvent.SERVER_LEVEL_SAVE.register(world -> {
            // The save event fires once per world, so only the overworld's save writes the caches,
            // once per save.
            if (world == world.method_8503().method_30002()) CachedEntities.saveAll(world.method_8503());
        });
    }
}
