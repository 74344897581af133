/*
 * Intercepts the first creative-mode item-add call in slotClicked so that, when the slot about to
 * be overwritten holds a PiglinItem with cached entity data carrying a UUID, a RemovePiglinPacket
 * with that UUID goes to the server before the original add call runs unchanged.
 */
package com.lansavik.pickablepiglins.mixins.client;

import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.items.PiglinItem;
import com.lansavik.pickablepiglins.network.c2s.RemovePiglinPacket;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_481.class)
public abstract class CreativeModeInventoryScreenMixin extends class_465<class_481.class_483> {

    public CreativeModeInventoryScreenMixin(class_481.class_483 abstractContainerMenu, class_1661 inventory, class_2561 component) {
        super(abstractContainerMenu, inventory, component);
    }

    // Before the creative screen replaces a slot, tell the server to drop the piglin held in it
    @Redirect(method = "slotClicked", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/MultiPlayerGameMode;handleCreativeModeItemAdd(Lnet/minecraft/world/item/ItemStack;I)V", ordinal = 0))
    private void slotClickedImpl(class_636 instance, class_1799 stack, int slotIndex) {
        // The slot is read before the forwarded add call, so it still holds the old stack rather
        // than the incoming one.
        class_1735 slot = field_22787.field_1724.field_7498.method_7611(slotIndex);
        if (slot.method_7677().method_7909() instanceof PiglinItem) {
            // The lookup uses the client's current level; a null result means no packet is sent.
            EntityDataComponent data = PickablePiglins.CACHE.getData(slot.method_7677(), class_310.method_1551().field_1687);
            if (data != null) {
                final class_2487 tag = data.getTag();
                // Stacks whose tag lacks a UUID are skipped without any packet.
                if (tag.method_25928("UUID")) RemovePiglinPacket.Client.sendToServer(tag.method_25926("UUID"));
            }
        }
        // Always forwarded, whichever branch ran, so the creative add itself is never suppressed.
        instance.method_2909(stack, slotIndex);
    }
}
