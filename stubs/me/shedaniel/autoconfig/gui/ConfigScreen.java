// Stand-in for the config screen that Cloth Config / AutoConfig generate, written for this
// project: one entry per config field, edited as pending values and written back on save.
package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Stands in for the screen Cloth Config builds for AutoConfig and uses its translation keys, but
 * is edited through setValue and save calls rather than widgets.
 */
public class ConfigScreen extends class_437 {
    private final ConfigHolder<?> holder;
    private final class_437 parent;
    private final List<Entry> entries = new ArrayList<>();

    public ConfigScreen(Class<? extends ConfigData> configClass, class_437 parent) {
        super(class_2561.method_43471("text.autoconfig." + name(configClass) + ".title"));
        this.holder = AutoConfig.getConfigHolder(configClass);
        this.parent = parent;
        String prefix = "text.autoconfig." + name(configClass) + ".option.";
        for (Field field : ConfigHolder.entryFields(configClass)) {
            entries.add(new Entry(field, prefix + field.getName(), read(field, holder.getConfig())));
        }
    }

    public class_437 getParent() {
        return parent;
    }

    public List<Entry> getEntries() {
        return List.copyOf(entries);
    }

    public Entry getEntry(String field) {
        for (Entry entry : entries) {
            if (entry.getName().equals(field)) return entry;
        }
        throw new IllegalArgumentException("No config entry " + field);
    }

    /** Edits a pending value; refuses wrong types and values outside a BoundedDiscrete range. */
    public void setValue(String field, Object value) {
        getEntry(field).set(value);
    }

    /** Writes the pending values into the live config object and saves the file. */
    public void save() {
        Object config = holder.getConfig();
        try {
            for (Entry entry : entries) entry.field.set(config, entry.value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        holder.save();
    }

    private static String name(Class<?> configClass) {
        return configClass.getAnnotation(Config.class).name();
    }

    private static Object read(Field field, Object config) {
        try {
            return field.get(config);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Entry {
        private final Field field;
        private final String translationKey;
        private Object value;

        private Entry(Field field, String translationKey, Object value) {
            this.field = field;
            this.translationKey = translationKey;
            this.value = value;
        }

        public String getName() {
            return field.getName();
        }

        /** The pending value. */
        public Object getValue() {
            return value;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        /** The tooltip's translation key, or null when the field has no @ConfigEntry.Gui.Tooltip. */
        public String getTooltipKey() {
            return field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class) ? translationKey + ".@Tooltip" : null;
        }

        private void set(Object newValue) {
            Class<?> type = field.getType();
            // Only boolean, int, long and reference fields can be edited. Float, double and other
            // primitive fields refuse every value, although Cloth Config offers entries for float
            // and double.
            boolean fits = type == boolean.class ? newValue instanceof Boolean
                    : type == int.class ? newValue instanceof Integer
                    : type == long.class ? newValue instanceof Long || newValue instanceof Integer
                    : type.isPrimitive() ? false
                    : newValue == null || type.isInstance(newValue);
            if (!fits) throw new IllegalArgumentException(getName() + " cannot take " + newValue);
            ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
            if (bounds != null) {
                long number = ((Number) newValue).longValue();
                // Out-of-range values throw here, whereas Cloth Config's slider cannot be moved
                // past min or max.
                if (number < bounds.min() || number > bounds.max()) {
                    throw new IllegalArgumentException(getName() + " must be within " + bounds.min()
                            + ".." + bounds.max() + ", not " + number);
                }
            }
            this.value = type == long.class ? (Object) ((Number) newValue).longValue() : newValue;
        }
    }
}
