// Stand-in for AutoConfig's JanksonConfigSerializer, written for this project: reads and writes
// <config dir>/<name>.json5 with the real Jankson library, each field under its @Comment.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Unlike AutoConfig's serializer, this one writes and reads only the fields that
 * ConfigHolder.entryFields returns, each converted on its own, not the whole config object at
 * once.
 */
public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Config definition;
    private final Class<T> configClass;
    private final Jankson jankson = Jankson.builder().build();

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.definition = definition;
        this.configClass = configClass;
    }

    /** The file, looked up on each use so that a changed config dir is followed. */
    public Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json5");
    }

    @Override
    public void serialize(T config) {
        JsonObject json = new JsonObject();
        try {
            for (Field field : ConfigHolder.entryFields(configClass)) {
                json.put(field.getName(), jankson.toJson(field.get(config)));
                Comment comment = field.getAnnotation(Comment.class);
                if (comment != null) json.setComment(field.getName(), comment.value());
            }
            Path path = getConfigPath();
            if (path.getParent() != null) Files.createDirectories(path.getParent());
            Files.writeString(path, json.toJson(true, true));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file's values over the defaults; fails (unchecked) when the file is missing or broken. */
    @Override
    public T deserialize() {
        Path path = getConfigPath();
        T config = createDefault();
        try {
            JsonObject json = jankson.load(Files.readString(path));
            for (Field field : ConfigHolder.entryFields(configClass)) {
                JsonElement element = json.get(field.getName());
                if (element == null) continue;
                Object value = jankson.getMarshaller().marshall(boxed(field.getType()), element);
                if (value != null) field.set(config, value);
            }
            return config;
        } catch (IOException e) {
            // AutoConfig's serializer returns createDefault() when the file does not exist, but
            // here a missing file fails in Files.readString and is rethrown unchecked.
            throw new UncheckedIOException(e);
        } catch (SyntaxError e) {
            throw new IllegalStateException("Bad config file " + path + ": " + e.getCompleteMessage(), e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public T createDefault() {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException
                 | InvocationTargetException e) {
            throw new IllegalStateException("Cannot create " + configClass.getName(), e);
        }
    }

    /** The config's fields are booleans and ints. */
    private static Class<?> boxed(Class<?> type) {
        return type == boolean.class ? Boolean.class : type == int.class ? Integer.class : type;
    }
}
