package com.lansavik.alexandria.blocks;

import java.util.List;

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
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * A block with a block entity that holds items and maybe entities; it faces the player who placed
 * it, and drops its contents when broken.
 */
public abstract class BlockWithContents extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2753.of("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);

    public BlockWithContents(class_2251 properties) {
        super(properties);
    }

    @Override
    protected void appendProperties(List<class_2769<?>> properties) {
        properties.add(FACING);
    }

    @Override
    public class_2680 getPlacementState(class_1750 context) {
        return getDefaultState().with(FACING, context.getHorizontalPlayerFacing().getOpposite());
    }

    @Nullable
    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType) {
        return null;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> getTicker(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        return createTicker(blockEntityType);
    }

    @Override
    protected void onStateReplaced(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
        if (!newState.isOf(state.getBlock())) {
            class_2586 blockEntity = level.method_8321(pos);
            if (blockEntity instanceof class_1263 container) class_1264.spawn(level, pos, container);
            if (blockEntity instanceof EntityContainer<?> entityContainer) entityContainer.dropEntities(level, pos);
        }
        super.onStateReplaced(state, level, pos, newState, moved);
    }
}
