/*
 * Base for blocks whose block entity holds items and possibly entities. Placement sets the
 * four-way FACING property to the opposite of the direction the placement context reports, so the
 * front looks back at the placer. Subclasses may supply a ticker through createTicker, which the
 * ticker lookup forwards to. When the block is replaced by a different block, an item container is
 * emptied into the world and an EntityContainer drops its entities, both before the superclass
 * handles the removal.
 */
package com.lansavik.alexandria.blocks;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A block with a block entity that holds items and maybe entities; it faces the player who placed
 * it, and drops its contents when broken.
 */
public abstract class BlockWithContents extends class_2248 implements class_2343 {
    /**
     * Only the four horizontal directions are allowed values.
     */
    public static final class_2753 FACING = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);

    public BlockWithContents(class_2251 properties) {
        super(properties);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The default state gets the reversed context direction, so the block's front turns toward
        // whoever placed it.
        return method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Nullable
    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType) {
        return null;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        return createTicker(blockEntityType);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
        // A state change that keeps the same block, such as a new facing, keeps the contents; only
        // a switch to another block drops them.
        if (!newState.method_27852(state.method_26204())) {
            class_2586 blockEntity = level.method_8321(pos);
            // Both checks run, so a block entity that is an item container and an EntityContainer
            // spills its items first, then its entities.
            if (blockEntity instanceof class_1263 container) class_1264.method_5451(level, pos, container);
            if (blockEntity instanceof EntityContainer<?> entityContainer) entityContainer.dropEntities(level, pos);
        }
        // The superclass runs last, after the lookup above has already read the block entity.
        super.method_9536(state, level, pos, newState, moved);
    }
}
