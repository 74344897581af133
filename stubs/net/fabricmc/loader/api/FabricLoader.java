// Stand-in for Fabric Loader's FabricLoader, written for this project: reads every fabric.mod.json
// on the class path, and creates the entrypoints they name. The config folder is the system
// property fabric.configDir (default "config"); the side is fabric.side (default client).
package net.fabricmc.loader.api;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();

    private FabricLoader() {
        try {
            Jankson jankson = Jankson.builder().build();
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject mod = jankson.load(in);
                    mods.put(mod.get(String.class, "id"), mod);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the mods' fabric.mod.json", e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    public Iterable<String> getModIds() {
        return mods.keySet();
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "config"));
    }

    public EnvType getEnvironmentType() {
        return EnvType.valueOf(System.getProperty("fabric.side", "client").toUpperCase());
    }

    /** A new instance of each class that the mods name under this entrypoint, in mod order. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods.values()) {
            JsonObject all = mod.getObject("entrypoints");
            JsonElement named = all == null ? null : all.get(key);
            if (!(named instanceof JsonArray array)) continue;
            for (JsonElement element : array) {
                try {
                    // An entry written as an object with an adapter and a value, which Fabric
                    // Loader accepts, throws ClassCastException here.
                    String className = ((JsonPrimitive) element).asString();
                    // Each call makes new instances, unlike Fabric Loader, which creates each
                    // entrypoint once and hands back that same instance.
                    entrypoints.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + element, e);
                }
            }
        }
        return entrypoints;
    }
}
