/*
 * Handles a player's attempt to pick up a piglin: Pickup runs isPickable, builds the item stack,
 * and defers the actual transfer to a server task. isPickable tests, in order, claim permission,
 * that the piglin is alive, the adults-only rule, anger at this player, the gold rule, a distance
 * of at most 4, and the XP cost. At the first failure it sends the player an overlay message and
 * refuses. Failing the gold rule also angers the piglin at the player through setAngerTarget.
 */
package com.lansavik.pickablepiglins.utils;

import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.compat.OPACChecker;

import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4140;
import net.minecraft.class_4148;
import net.minecraft.class_4215;
import net.minecraft.class_4836;
import net.minecraft.class_4838;

public class Helper {
    public static void Pickup(class_4836 piglin, class_1309 playerEntity){
        if (!(playerEntity instanceof class_3222 player)) return;
        if (!isPickable(piglin, player)) return;

        // The stack is built before the deferred task runs, so it holds the piglin as it was when
        // the checks passed.
        class_1799 stack = CachedPiglins.createItemStack(piglin);

        player.method_7353(class_2561.method_43471("message.pickablepiglins.info").method_27692(class_124.field_1065),true);
        // Deferred to a server task; the piglin is cached, charged for and removed only if it is
        // still alive and the stack was taken. Otherwise nothing changes.
        player.method_37908().method_8503().execute(() -> {
            if (piglin.method_5805() && player.method_7270(stack)) {
                CachedPiglins.cache(piglin);
                // A negative argument to method_7316 takes PickupCostMultiplier levels away from
                // the player.
                player.method_7316(-PickablePiglins.CONFIG.PickupCostMultiplier);
                // The piglin is cached before it is removed, so its cached copy stays available
                // after the entity leaves the world.
                piglin.method_5650(class_1297.class_5529.field_26999);
                piglin.method_5783(class_3417.field_22265, 1.0F, piglin.method_6017());
            }
        });
    }

    private static boolean isPickable(class_4836 piglinEntity, class_3222 player){
        // The claim check runs only when openpartiesandclaims is loaded; without that mod, every
        // player passes it.
        if (FabricLoader.getInstance().isModLoaded("openpartiesandclaims") && !OPACChecker.hasPermission(player, piglinEntity)) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.permission"),true);
            return false;
        }
        if (!piglinEntity.method_5805()) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.dead"),true);
            return false;
        }
        if (piglinEntity.method_6109() && PickablePiglins.CONFIG.OnlyAdults) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.baby"),true);
            return false;
        }
        Optional<class_1309> livingEntity = class_4215.method_24560(piglinEntity, class_4140.field_22333);
        // Anger at some other entity does not block pickup; only anger stored for this player's
        // UUID does.
        if (livingEntity.isPresent() && livingEntity.get().method_5667().equals(player.method_5667())) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.angry"),true);
            return false;
        }
        // The gold rule applies only when GoldRequired is on, and failing it provokes the piglin
        // as well as refusing the pickup.
        if (!class_4838.method_63665(player) && PickablePiglins.CONFIG.GoldRequired) {
            setAngerTarget(piglinEntity,player);
            player.method_7353(class_2561.method_43471("message.pickablepiglins.gold"),true);
            return false;
        }

        // Straight-line distance between the two positions, so a piglin 3 blocks across and 3
        // blocks up (about 4.24) is too far.
        double distance = player.method_19538().method_1022(piglinEntity.method_19538());
        if (distance > 4) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.far"),true);
            return false;
        }

        // Players passing method_7337 skip the level check; the others need at least
        // PickupCostMultiplier levels, so a multiplier of 5 needs level 5 or more.
        if (!(player.method_7337() || player.field_7520 >= PickablePiglins.CONFIG.PickupCostMultiplier)) {
            player.method_7353(class_2561.method_43471("message.pickablepiglins.noxp"),true);
            return false;
        }

        return true;
    }

    private static void setAngerTarget(class_4836 piglin, class_3222 player) {
        // A valid target is remembered for 600 ticks; universal anger is also set when that game
        // rule is on.
        if (class_4148.method_37456((class_3218) player.method_37908(), piglin, player)) {
            piglin.method_18868().method_24525(class_4140.field_22333, player.method_5667(), 600L);
            if (piglin.method_5682().method_3767().method_8355(class_1928.field_25402))
                piglin.method_18868().method_24525(class_4140.field_25361, true, 600L);
        }
    }
}
