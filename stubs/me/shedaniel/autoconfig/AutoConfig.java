// Stand-in for AutoConfig, written for this project: registers config classes with their
// serializer and makes their config screens.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.gui.ConfigScreen;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {
    }

    /** Reads the config file, or writes the defaults when there is none (or it cannot be read). */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        Config definition = configClass.getAnnotation(Config.class);
        if (definition == null) throw new IllegalArgumentException(configClass + " has no @Config");
        ConfigHolder<T> holder = new ConfigHolder<>(factory.create(definition, configClass));
        // Registering a class again replaces its holder in this stub. AutoConfig throws on a
        // second registration.
        HOLDERS.put(configClass, holder);
        if (!holder.load()) holder.save();
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) throw new IllegalStateException(configClass + " is not registered");
        return holder;
    }

    public static <T extends ConfigData> Supplier<class_437> getConfigScreen(Class<T> configClass, class_437 parent) {
        return () -> new ConfigScreen(configClass, parent);
    }
}
