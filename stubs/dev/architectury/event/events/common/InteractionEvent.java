// Stand-in for Architectury's InteractionEvent, written for this project: a player right-clicks an
// entity; the first listener that interrupts ends it.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

public final class InteractionEvent {
    public static final Event<InteractEntity> INTERACT_ENTITY = new Event<>(listeners -> (player, entity, hand) -> {
        for (InteractEntity listener : listeners) {
            EventResult result = listener.interact(player, entity, hand);
            if (result.interruptsFurtherEvaluation()) return result;
        }
        return EventResult.pass();
    });

    public interface InteractEntity {
        EventResult interact(class_1657 player, class_1297 entity, class_1268 hand);
    }
}
