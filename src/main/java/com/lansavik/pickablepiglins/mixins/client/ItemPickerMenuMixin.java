/*
 * Client-side hooks on the creative picker menu class_481.class_483 that ask the server to forget
 * a piglin. The first case is when a carried piglin stack is replaced by an empty one. The second
 * is when a piglin slot is shift-clicked. Both hooks look up the stack's data with
 * PickablePiglins.CACHE.getData, passing class_310.method_1551().field_1687 as the second
 * argument. If the tag holds a UUID, they send it in a RemovePiglinPacket, whose server handler
 * uncaches it.
 */
package com.lansavik.pickablepiglins.mixins.client;

import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.items.PiglinItem;
import com.lansavik.pickablepiglins.network.c2s.RemovePiglinPacket;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3917;
import net.minecraft.class_481;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_481.class_483.class)
public abstract class ItemPickerMenuMixin extends class_1703 {
    /**
     * Shadowed menu; setCarried checks the stack that this menu's method_34255() currently
     * returns.
     */
    @Shadow @Final private class_1703 field_29349;

    /**
     * This constructor exists only because the class extends class_1703, and Java requires a
     * constructor that chains to super(type, containerId).
     */
    protected ItemPickerMenuMixin(@Nullable class_3917<?> type, int containerId) {
        super(type, containerId);
    }

    /**
     * Injected at HEAD, so field_29349's stack is inspected before setCarried's own body runs. It
     * acts only when that stack is a PiglinItem and the incoming itemStack reports method_7960.
     */
    @Inject(method = "setCarried", at = @At(value = "HEAD"))
    private void setCarriedImpl(class_1799 itemStack, CallbackInfo ci) {
        if (this.field_29349.method_34255().method_7909() instanceof PiglinItem && itemStack.method_7960()) {
            EntityDataComponent data = PickablePiglins.CACHE.getData(this.field_29349.method_34255(), class_310.method_1551().field_1687);
            class_2487 tag = data.getTag();
            if(tag.method_25928("UUID"))
                RemovePiglinPacket.Client.sendToServer(tag.method_25926("UUID"));
        }
    }

    // triggered when piglin item in creative mode is shift-clicked on client
    @Inject(method = "quickMoveStack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/Slot;setByPlayer(Lnet/minecraft/world/item/ItemStack;)V", shift = At.Shift.BEFORE))
    private void quickMoveStackImpl(class_1657 player, int index, CallbackInfoReturnable<class_1799> cir) {
        // field_7761.get(index) is the slot passed to quickMoveStack. Because of shift BEFORE, it
        // is read before the targeted setByPlayer call runs.
        if (this.field_7761.get(index).method_7677().method_7909() instanceof PiglinItem) {
            EntityDataComponent data = PickablePiglins.CACHE.getData(this.field_7761.get(index).method_7677(), class_310.method_1551().field_1687);
            class_2487 tag = data.getTag();
            if(tag.method_25928("UUID"))
                RemovePiglinPacket.Client.sendToServer(tag.method_25926("UUID"));
        }
    }
}
