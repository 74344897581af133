// Stand-in for the host game's Brain (class_4095), written for this project: memories with an
// expiry in ticks (kept as given; nothing counts them down here).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_4095 {
    private final Map<class_4140<?>, Object> memories = new HashMap<>();
    private final Map<class_4140<?>, Long> expiries = new HashMap<>();

    public <U> void method_24525(class_4140<U> type, U value, long expiry) {
        memories.put(type, value);
        expiries.put(type, expiry);
    }

    public <U> void remember(class_4140<U> type, U value) {
        memories.put(type, value);
        expiries.remove(type);
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getOptionalMemory(class_4140<U> type) {
        // Unregistered memories give empty here; the real Brain throws instead.
        return Optional.ofNullable((U) memories.get(type));
    }

    public Long getExpiry(class_4140<?> type) {
        return expiries.get(type);
    }
}
