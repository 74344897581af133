// Stand-in for the host game's GameRules (class_1928), written for this project.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    /** UNIVERSAL_ANGER, off by default. */
    public static final class_4313 field_25402 = new class_4313("universalAnger");

    private final Map<class_4313, Boolean> values = new HashMap<>();

    public boolean method_8355(class_4313 key) {
        return values.getOrDefault(key, false);
    }

    public void setBoolean(class_4313 key, boolean value) {
        values.put(key, value);
    }

    public record class_4313(String name) {
    }
}
