package com.lansavik.alexandria.items;

import com.lansavik.alexandria.blocks.EntityContainer;
import com.lansavik.alexandria.data.CachedEntities;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * An item holding one entity, kept in the cache registered under getKey(). Used on a container
 * that takes the entity, it goes in there; used on any other block, the entity is let out at the
 * clicked face.
 */
public abstract class LivingEntityItem<T extends class_1309> extends class_1792 {
    public LivingEntityItem(class_1793 properties) {
        super(properties);
    }

    public abstract String getKey();

    @Override
    @SuppressWarnings("unchecked")
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // The client only reports success; the server does the work.
        if (level.field_9236) return class_1269.field_5812;
        // getKey() must name a cache that has been registered with CachedEntities.registerCache.
        CachedEntities<T, ?> cache = (CachedEntities<T, ?>) CachedEntities.getCache(getKey());
        class_1799 stack = context.method_8041();
        T entity = cache.getEntity(stack, level);
        // Also the answer while the stack's entity cannot be rebuilt.
        if (entity == null) return class_1269.field_5814;

        if (level.method_8321(context.method_8037()) instanceof EntityContainer<?> container && container.isValidEntity(entity))
            return ((EntityContainer<T>) container).addEntity(entity, stack, (class_3222) context.method_8036(), (class_3218) level);

        // A fresh entity from the saved data, so the one let out is alive whatever became of the cached one
        class_1309 released = cache.createEntity(entity.method_5667(), cache.createEntityInfo(entity).save(new class_2487()), level);
        // If the copy cannot be built, the stack and the cache stay as they were.
        if (released == null) return class_1269.field_5814;
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        // x and z at the middle of the block, y at its floor. Clicking the top of (5, 63, 5) gives
        // 5.5, 64, 5.5.
        released.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        level.method_8649(released);
        // One item is used up, so a stack of several lets out one entity.
        stack.method_7934(1);
        // Uncached last, once the copy with the same UUID is in the world.
        cache.uncache(entity.method_5667(), level);
        return class_1269.field_5812;
    }
}
