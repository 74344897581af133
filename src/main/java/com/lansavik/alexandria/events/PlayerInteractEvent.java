/*
 * A process-wide list of predicates forms a chain: subscribe appends, and fire asks each in
 * registration order and stops at the first that returns true. With no handlers, or none that
 * claim the event, fire returns false.
 */
package com.lansavik.alexandria.events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * A player right-clicking an entity. A handler returning true consumes the interaction, and later
 * handlers are not asked.
 */
public class PlayerInteractEvent {
    private static final List<Predicate<PlayerInteractEvent>> HANDLERS = new ArrayList<>();

    public final class_1297 entity;
    public final class_1657 player;
    /**
     * The entity-interaction hook in Alexandria always passes false here.
     */
    public final boolean isFromKey;

    public PlayerInteractEvent(class_1297 entity, class_1657 player, boolean isFromKey) {
        this.entity = entity;
        this.player = player;
        this.isFromKey = isFromKey;
    }

    public static void subscribe(Predicate<PlayerInteractEvent> handler) {
        HANDLERS.add(handler);
    }

    public static boolean fire(PlayerInteractEvent event) {
        for (Predicate<PlayerInteractEvent> handler : HANDLERS) {
            if (handler.test(event)) return true;
        }
        return false;
    }
}
