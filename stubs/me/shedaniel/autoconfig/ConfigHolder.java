// Stand-in for AutoConfig's ConfigHolder, written for this project: the live config object of a
// config class, read from and saved to its file.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        serializer.serialize(config);
    }

    /** Reads the stored config; false (and the defaults) when there is none or it cannot be read. */
    boolean load() {
        try {
            config = serializer.deserialize();
            return true;
        } catch (RuntimeException e) {
            config = serializer.createDefault();
            return false;
        }
    }

    /** The config's entries: its public, non-static, non-final fields in declaration order. */
    public static List<Field> entryFields(Class<?> configClass) {
        return Arrays.stream(configClass.getDeclaredFields())
                .filter(f -> Modifier.isPublic(f.getModifiers()))
                .filter(f -> !Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
                .toList();
    }
}
