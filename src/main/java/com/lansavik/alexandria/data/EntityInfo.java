package com.lansavik.alexandria.data;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3730;

import org.jetbrains.annotations.Nullable;

/**
 * One cached entity, saved with its type under entity_type.
 */
public class EntityInfo<T extends class_1309> {
    @Nullable
    protected T entity;

    public EntityInfo(@Nullable T entity) {
        this.entity = entity;
    }

    @Nullable
    public T getEntity() {
        return entity;
    }

    public class_2487 save(class_2487 tag) {
        entity.method_5647(tag);
        // The type id goes in beside the entity's data, where createEntity and load read it back.
        tag.method_10582("entity_type", class_1299.method_5890(entity.method_5864()).toString());
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(UUID uuid, class_2487 tag, @Nullable class_1937 level) {
        // The type comes from the tag alone, with no fallback to a cache key as in createEntity.
        this.entity = (T) create(uuid, tag, level, tag.method_10558("entity_type"));
    }

    /**
     * Builds the entity of the given type from its tag, under the given UUID; null without a
     * level or for an unknown type.
     */
    @Nullable
    static class_1309 create(UUID uuid, class_2487 tag, @Nullable class_1937 level, String type) {
        class_1299<?> entityType = class_1299.method_5898(type).orElse(null);
        if (level == null || entityType == null) return null;
        // A type that builds no living entity also gives null.
        if (!(entityType.method_5883(level, class_3730.field_16465) instanceof class_1309 entity)) return null;
        entity.method_5651(tag);
        // Set after the tag is loaded, so the given uuid overrides any UUID in the tag.
        entity.method_5826(uuid);
        return entity;
    }
}
