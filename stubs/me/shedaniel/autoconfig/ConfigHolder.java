// Stand-in for AutoConfig's ConfigHolder, written for this project: keeps one live config object
// per class; loading copies the read values into that same object, so callers that kept it see them.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class ConfigHolder<T extends ConfigData> {
    private final Class<T> configClass;
    private ConfigSerializer<T> serializer;
    private final T config;

    ConfigHolder(Class<T> configClass, ConfigSerializer<T> serializer) {
        this.configClass = configClass;
        this.serializer = serializer;
        this.config = serializer.createDefault();
    }

    void setSerializer(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        serializer.serialize(config);
    }

    /** Reads the stored config into the live object; false (and defaults) when it cannot be read. */
    public boolean load() {
        try {
            copy(serializer.deserialize(), config);
            return true;
        } catch (RuntimeException e) {
            copy(serializer.createDefault(), config);
            return false;
        }
    }

    private void copy(T from, T to) {
        try {
            for (Field field : entryFields(configClass)) field.set(to, field.get(from));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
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
