// Stand-in for Architectury's ClientRawInputEvent, written for this project: key events from the
// window.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_310;

public final class ClientRawInputEvent {
    public static final Event<KeyPressed> KEY_PRESSED = new Event<>(listeners -> (client, keyCode, scanCode, action, modifiers) -> {
        for (KeyPressed listener : listeners) {
            EventResult result = listener.keyPressed(client, keyCode, scanCode, action, modifiers);
            if (result.interruptsFurtherEvaluation()) return result;
        }
        return EventResult.pass();
    });

    public interface KeyPressed {
        EventResult keyPressed(class_310 client, int keyCode, int scanCode, int action, int modifiers);
    }
}
