package com.lansavik.alexandria.blocks;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * A block entity that stores entities taken from their items.
 */
public interface EntityContainer<T extends class_1309> {
    /**
     * Checked before addEntity, so a container can refuse an entity it cannot store.
     */
    boolean isValidEntity(class_1309 entity);

    int getEntityCount();

    /**
     * Stores the entity held by the player's stack.
     */
    class_1269 addEntity(T entity, class_1799 stack, class_3222 player, class_3218 level);

    /**
     * Takes the last stored entity out, as its item.
     */
    class_1799 removeEntity();

    /**
     * Called by BlockWithContents when another block replaces this one; the barter block drops
     * each stored piglin as its item.
     */
    void dropEntities(class_1937 level, class_2338 pos);
}
