/*
 * Mixin interface on class_1297 exposing a setter for its removalReason field and an invoker for
 * its setLevel method.
 */
package com.lansavik.pickablepiglins.mixins;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1297.class)
public interface EntityAccessor {
    /**
     * The generated setter writes the field directly, without running any method of the target
     * class.
     */
    @Accessor("removalReason")
    void setRemovalReason(class_1297.class_5529 removalReason);

    @Invoker("setLevel")
    void invokeSetLevel(class_1937 world);
}
