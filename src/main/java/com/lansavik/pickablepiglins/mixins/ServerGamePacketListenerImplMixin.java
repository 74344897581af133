/*
 * Hooks the server's handler for creative-mode slot packets and clears a piglin from
 * PickablePiglins.CACHE when its item is about to be overwritten. Nothing happens unless
 * field_14140.field_13974.method_14268() holds and the packet's stack reports method_7960. When
 * both are true, the stack in the targeted slot of field_7498 is checked. If it is a PiglinItem
 * whose cached data carries a UUID tag, that UUID is uncached, using the player's method_37908().
 * RemovePiglinPacket clears the same cache; here no separate packet is needed.
 */
package com.lansavik.pickablepiglins.mixins;

import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.items.PiglinItem;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2873;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerGamePacketListenerImplMixin {
    @Shadow
    public class_3222 field_14140;

    /**
     * Runs at HEAD, before the original handler body, so the slot stack read here is the one
     * present before that body executes.
     */
    @Inject(method = "handleSetCreativeModeSlot", at = @At("HEAD"))
    private void handleSetCreativeModeSlot_piglins(class_2873 serverboundSetCreativeModeSlotPacket, CallbackInfo ci) {
        if (this.field_14140.field_13974.method_14268()) {
            class_1799 itemStack = serverboundSetCreativeModeSlotPacket.comp_2610();
            if (itemStack.method_7960()) {
                int slotId = serverboundSetCreativeModeSlotPacket.comp_2609();
                class_1735 slot = this.field_14140.field_7498.method_7611(slotId);
                class_1799 slotStack = slot.method_7677();
                if (slotStack.method_7909() instanceof PiglinItem) {
                    EntityDataComponent data = PickablePiglins.CACHE.getData(slotStack, this.field_14140.method_37908());
                    // getData may return null for a piglin item with no cached data; in that case
                    // nothing is uncached.
                    if (data != null) {
                        class_2487 tag = data.getTag();
                        // Only tags that carry a UUID entry lead to an uncache call; other piglin
                        // stacks are left alone.
                        if (tag.method_25928("UUID")) {
                            PickablePiglins.CACHE.uncache(tag.method_25926("UUID"), this.field_14140.method_37908());
                        }
                    }
                }
            }
        }
    }
}
