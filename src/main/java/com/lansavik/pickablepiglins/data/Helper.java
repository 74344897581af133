/*
 * Server-side piglin pickup. Pickup accepts only a class_3222, runs isPickable, builds the piglin
 * item stack at once and defers the transfer to the server's executor. isPickable tests its
 * conditions in a fixed order and messages the player about the first one that fails.
 * setAngerTarget is called only from the gold check.
 */
package com.lansavik.pickablepiglins.data;

import com.lansavik.pickablepiglins.PPRegistry;
import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.compat.OPACChecker;

import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4140;
import net.minecraft.class_4148;
import net.minecraft.class_4215;
import net.minecraft.class_4836;
import net.minecraft.class_4838;

public class Helper {
    public static boolean Pickup(class_4836 piglin, class_1309 playerEntity) {
        if (!(playerEntity instanceof class_3222 player)) return false;
        if (!isPickable(piglin, player)) return false;
        class_1799 stack = PickablePiglins.CACHE.createItemStack(piglin, new class_1799(PPRegistry.PIGLIN_ITEM.get()));
        player.method_7353(class_2561.method_43471("message.pickablepiglins.info").method_27692(class_124.field_1065), true);
        // Inside the deferred task, the piglin must still be alive and player.method_7270(stack)
        // must return true. Only then is it cached, the cost applied and the piglin removed with a
        // sound; otherwise the task does nothing.
        player.method_37908().method_8503().execute(() -> {
            if (piglin.method_5805() && player.method_7270(stack)) {
                PickablePiglins.CACHE.cache(piglin);
                player.method_7316(-PickablePiglins.CONFIG.PickupCostMultiplier);
                piglin.method_5650(class_1297.class_5529.field_26999);
                piglin.method_5783(class_3417.field_22265, 1.0f, piglin.method_6017());
            }
        });
        // True only means the checks passed; the deferred task may still do nothing.
        return true;
    }

    private static boolean isPickable(class_4836 piglinEntity, class_3222 player) {
        // The claim check runs only when the openpartiesandclaims mod is loaded and
        // UseOPACClaimProtection is true.
        if (FabricLoader.getInstance().isModLoaded("openpartiesandclaims") && PickablePiglins.CONFIG.UseOPACClaimProtection)
            if (!OPACChecker.hasPermission(player, piglinEntity)) {
                player.method_7353(class_2561.method_43471("message.pickablepiglins.permission"), true);
                return false;
            }
        if (!piglinEntity.method_5805()) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.dead"), true);
            return false;
        }
        if (piglinEntity.method_5765()) {
            player.method_7353(class_2561.method_43469("message.pickablepiglins.passenger", piglinEntity.method_5854().method_5476()), true);
            return false;
        }
        if (piglinEntity.method_6109() && PickablePiglins.CONFIG.OnlyAdults) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.baby"), true);
            return false;
        }
        // This check comes before the gold check, so a player who is already the target gets the
        // angry message and is not targeted again.
        Optional<class_1309> angerTarget = class_4215.method_24560(piglinEntity, class_4140.field_22333);
        if ((angerTarget.isPresent() && angerTarget.get().method_5667() == player.method_5667())) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.angry"), true);
            return false;
        }

        if(!class_4838.method_24719(player) && PickablePiglins.CONFIG.GoldRequired){
            setAngerTarget(piglinEntity, player);
            player.method_7353(class_2561.method_43471("message.pickablepiglins.gold"), true);
            return false;
        }

        double distance = player.method_19538().method_1022(piglinEntity.method_19538());
        // Positions exactly 4.0 apart still pass.
        if (distance > 4.0D) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.far"), true);
            return false;
        }
        // Players for whom method_7337 is true skip the cost check; for others, field_7520 must be
        // at least PickupCostMultiplier.
        if (!player.method_7337() && player.field_7520 < PickablePiglins.CONFIG.PickupCostMultiplier) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.noxp"), true);
            return false;
        }
        return true;
    }

    private static void setAngerTarget(class_4836 piglin, class_1309 livingEntity) {
        // A valid target is remembered for 600 ticks; a player also sets universal anger when that
        // game rule is on.
        if (class_4148.method_37456(piglin, livingEntity)) {
            piglin.method_18868().method_24525(class_4140.field_22333, livingEntity.method_5667(), 600L);
            if (livingEntity.method_5864() == class_1299.field_6097 && piglin.method_37908().method_8450().method_8355(class_1928.field_25402))
                piglin.method_18868().method_24525(class_4140.field_25361, true, 600L);
        }
    }
}
