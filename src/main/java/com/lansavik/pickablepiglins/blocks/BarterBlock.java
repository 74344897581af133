/*
 * Defines a block that stores piglins in a BarterBlockEntity. A sneaking player takes one piglin
 * out, while any other use opens the barter menu on the server. The block creates its entity from
 * the registered barter type and ticks it through BarterBlockEntity.doBartering. Breaking the
 * block always drops exactly one barter block item.
 */
package com.lansavik.pickablepiglins.blocks;

import com.lansavik.alexandria.blocks.BlockWithContents;
import com.lansavik.pickablepiglins.PPRegistry;

import dev.architectury.registry.menu.MenuRegistry;

import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_8567;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class BarterBlock extends BlockWithContents {
    public BarterBlock(class_4970.class_2251 properties) {
        super(properties);
    }
    @Override
    protected class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // Positions without a BarterBlockEntity fall through to the superclass handling at the
        // end.
        if (level.method_8321(blockPos) instanceof BarterBlockEntity barterBlockEntity) {

            class_1799 stackInHand = player.method_5998(interactionHand);

            // Holding a piglin item returns field_47732, which is a different result from the
            // other paths.
            if (stackInHand.method_31574(PPRegistry.PIGLIN_ITEM.get())) return class_9062.field_47732;

            // Sneaking takes a piglin out of the block, otherwise the barter menu opens
            if (player.method_18276()) {
                // A sneaking player at an empty block takes nothing and falls through to the final
                // return.
                if (!barterBlockEntity.hasNoPiglins()) {
                    class_1799 piglinStack = barterBlockEntity.removeEntity();
                    // With an empty hand the piglin goes straight into that hand. Otherwise it
                    // goes into the inventory, and if method_7270 refuses it, it is dropped at the
                    // block's position raised by 0.5.
                    if (stackInHand.method_7960()) {
                        player.method_6122(interactionHand,piglinStack);
                    }else if (!player.method_7270(piglinStack)) {
                        class_1264.method_5449(level, blockPos.method_10263(), blockPos.method_10264() + 0.5, blockPos.method_10260(), piglinStack);
                    }
                    return class_9062.field_47728;
                }
            }else {
                // The menu is opened only when field_9236 is false, and the cast to class_3222
                // relies on that check.
                if (!level.field_9236) {

                    MenuRegistry.openExtendedMenu((class_3222) player, barterBlockEntity);
                }
                return class_9062.field_47728;
            }
            return class_9062.field_47728;
        }

        return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }



    @Override
    protected List<class_1799> method_9560(class_2680 blockState, class_8567.class_8568 builder) {
        return List.of(new class_1799(PPRegistry.BARTER.get(),1));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return PPRegistry.BARTER_BLOCKENTITY.get().method_11032(blockPos,blockState);
    }

    @Nullable
    protected <E extends class_2586, A extends class_2586> class_5558<A> createTicker(class_2591<A> blockEntityType) {
        // The ticker is returned only for the registered barter type, and every other type gets
        // null, so no ticking happens.
        return PPRegistry.BARTER_BLOCKENTITY.get() == blockEntityType? BarterBlockEntity::doBartering : null;
    }
}
