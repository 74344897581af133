package com.lansavik.alexandria.data;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.items.LivingEntityItem;
import com.lansavik.alexandria.registry.CommonRegistry;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_5218;
import net.minecraft.class_7225;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The entities that live inside items, keyed by UUID. One cache per key; an item finds its cache
 * through LivingEntityItem.getKey(). The server rebuilds a missing entity from the item's data;
 * a client asks the server for it.
 */
public abstract class CachedEntities<T extends class_1309, I extends EntityInfo<T>> {
    /**
     * Kept in registration order, so loadAll and saveAll visit caches in that order. Registering a
     * key again replaces its cache but keeps its place.
     */
    private static final Map<String, CachedEntities<?, ?>> CACHES = new LinkedHashMap<>();

    /**
     * One info per UUID; caching the same entity again replaces the older info.
     */
    protected Map<UUID, I> cachedEntities = new TreeMap<>();
    /**
     * Stands in for a missing level; set when the server starts.
     */
    @Nullable
    protected class_1937 overworldLevel;
    private final Function<T, I> infoFactory;

    protected CachedEntities(Function<T, I> infoFactory) {
        this.infoFactory = infoFactory;
    }

    public static void registerCache(String key, CachedEntities<?, ?> cache) {
        CACHES.put(key, cache);
    }

    @Nullable
    public static CachedEntities<?, ?> getCache(String key) {
        return CACHES.get(key);
    }

    /**
     * The caches are kept in a folder of the world's save folder.
     */
    private static Path folder(MinecraftServer server) {
        return server.method_27050(class_5218.field_24188).resolve("alexandria");
    }

    public static void loadAll(MinecraftServer server) {
        for (CachedEntities<?, ?> cache : CACHES.values()) {
            // Set before load, so load can already use it.
            cache.overworldLevel = server.method_30002();
            cache.load(folder(server), server);
        }
    }

    public static void saveAll(MinecraftServer server) {
        for (CachedEntities<?, ?> cache : CACHES.values()) cache.save(folder(server));
    }

    public abstract String getKey();

    public abstract void save(Path path);

    public abstract void load(Path path, MinecraftServer server);

    /**
     * Asks the server for an entity this client does not hold.
     */
    protected abstract void requestEntity(UUID uuid);

    /**
     * Tells the players that the entity left the cache.
     */
    protected abstract void sendRemoveEntity(UUID uuid, @Nullable class_1937 level);

    /**
     * Data the entity's own load leaves out.
     */
    protected void loadExtraData(T entity, class_2487 tag) {
    }

    /**
     * Moves data of an older layout on the stack into the entity component.
     */
    protected class_1799 fixIfNeeded(class_1799 stack, class_1937 level) {
        // By default a stack is current and returned unchanged.
        return stack;
    }

    /**
     * Gives a stack still without the entity component its data.
     */
    public void updateOldStack(class_1799 stack, class_1937 level) {
    }

    public I createEntityInfo(@Nullable T entity) {
        // The factory is given null when entity is null.
        return infoFactory.apply(entity);
    }

    public void cache(T entity) {
        cachedEntities.put(entity.method_5667(), createEntityInfo(entity));
    }

    public void uncache(UUID uuid, @Nullable class_1937 level) {
        // Players are told only when the UUID was cached, so a second uncache sends nothing.
        if (cachedEntities.remove(uuid) != null) sendRemoveEntity(uuid, level);
    }

    /**
     * Builds the entity from its tag, of the type the tag's entity_type names (this cache's key
     * for tags written before it was saved).
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public class_1309 createEntity(UUID uuid, class_2487 tag, @Nullable class_1937 level) {
        // A null level falls back to the overworld; with neither, no entity is built.
        class_1309 entity = EntityInfo.create(uuid, tag, level != null ? level : overworldLevel,
                tag.method_10545("entity_type") ? tag.method_10558("entity_type") : getKey());
        // Runs after EntityInfo.create has loaded the tag into the entity.
        if (entity != null) loadExtraData((T) entity, tag);
        return entity;
    }

    /**
     * The entity data of a stack of this cache's item, after bringing older layouts up to date.
     */
    @Nullable
    public EntityDataComponent getData(class_1799 stack, @Nullable class_1937 level) {
        // A stack of another item, or of an entity item under another key, gives null and is left
        // as it is.
        if (!(stack.method_7909() instanceof LivingEntityItem<?> item) || !item.getKey().equals(getKey())) return null;
        // The returned stack is ignored, so fixIfNeeded has to change the stack in place. A stack
        // that still lacks the component afterwards gets it from updateOldStack.
        fixIfNeeded(stack, level);
        if (!stack.method_57826(CommonRegistry.ENTITY_DATA_COMPONENT.get())) updateOldStack(stack, level);
        return stack.method_57824(CommonRegistry.ENTITY_DATA_COMPONENT.get());
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public T getEntity(class_1799 stack, @Nullable class_1937 level) {
        EntityDataComponent data = getData(stack, level);
        // A stack whose data has no UUID holds no entity to find.
        if (data == null || !data.getTag().method_25928("UUID")) return null;
        UUID uuid = data.getTag().method_25926("UUID");
        I info = cachedEntities.get(uuid);
        // An info without an entity counts as a miss, and the entity is rebuilt.
        if (info != null && info.getEntity() != null) return info.getEntity();
        if (level == null) level = overworldLevel;
        if (level == null) return null;
        // A client never builds the entity: it asks the server and gets null for now, so callers
        // must cope with null until the answer arrives.
        if (level.field_9236) {
            requestEntity(uuid);
            return null;
        }
        T entity = (T) createEntity(uuid, data.getTag(), level);
        if (entity == null) return null;
        // The name on the stack is put on the entity, so renaming the item renames the entity.
        if (stack.method_57826(class_9334.field_49631)) entity.method_5665(stack.method_57824(class_9334.field_49631));
        // Cached only after a successful build, so a failed build is tried again on the next call.
        cache(entity);
        return entity;
    }

    /**
     * Puts the entity's data (and custom name) on the stack.
     */
    public class_1799 createItemStack(T entity, class_1799 stack) {
        // Always stamped with the current VERSION, whatever the stack held before.
        stack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), new EntityDataComponent(createEntityInfo(entity).save(new class_2487()), Alexandria.VERSION));
        // Only a named entity puts its name on the stack; otherwise any name already on the stack
        // stays.
        if (entity.method_16914()) stack.method_57379(class_9334.field_49631, entity.method_5797());
        return stack;
    }

    /**
     * Loads a saved stack and brings its entity data up to date.
     */
    public class_1799 recreateItemStack(class_2487 tag, class_7225.class_7874 provider, @Nullable class_1937 level) {
        class_1799 stack = class_1799.method_57359(provider, tag);
        // Read only for the upgrade it makes in place; the data itself is not needed here.
        getData(stack, level);
        return stack;
    }
}
