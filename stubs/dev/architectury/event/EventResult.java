// Stand-in for Architectury's EventResult, written for this project.
package dev.architectury.event;

/**
 * Keeps no value, unlike Architectury's, only whether it interrupts.
 */
public final class EventResult {
    private static final EventResult PASS = new EventResult(false);
    private static final EventResult TRUE = new EventResult(true);
    private final boolean interrupts;

    private EventResult(boolean interrupts) {
        this.interrupts = interrupts;
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interruptTrue() {
        return TRUE;
    }

    public boolean interruptsFurtherEvaluation() {
        return interrupts;
    }
}
