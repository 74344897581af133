/*
 * Checks the config end to end in one mod start: a JSON passed to startMods is read at startup,
 * and the Mod Menu screen then edits the running config. Its options are translated, invalid
 * values are refused, and changes apply and reach the file only on save. Everything sits in a
 * single test because mods start once per JVM.
 */
package com.lansavik.pickablepiglins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.gui.ConfigScreen;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir
    static Path dir;

    /** One start per JVM: the edited file, then the Mod Menu screen on the running mod. */
    @Test
    void editedFileIsReadOnStartAndTheConfigScreenSavesChanges() throws Exception {
        // PickupCostMultiplier 0 makes pickup free, so the player's level stays at 5, where the
        // default cost in the pickup tests leaves 3.
        TestGame.startMods(dir, "{ \"PickupCostMultiplier\": 0, \"BarterCooldown\": 7 }");
        assertEquals(7, PickablePiglins.CONFIG.BarterCooldown);
        TestGame game = TestGame.join(dir.resolve("world")).readyPlayer();
        game.sneakPickup(game.spawnPiglin(2, 0));
        assertEquals(5, game.player.field_7520);

        ModMenuApi entry = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ConfigScreen screen = (ConfigScreen) entry.getModConfigScreenFactory().create(null);
        for (ConfigScreen.Entry option : screen.getEntries()) {
            // Each option's label and tooltip key must resolve to a translation, meaning the
            // translated text differs from the raw key.
            assertNotEquals(option.getTranslationKey(), class_2561.method_43471(option.getTranslationKey()).getString());
            assertNotEquals(option.getTooltipKey(), class_2561.method_43471(option.getTooltipKey()).getString());
        }
        screen.setValue("GoldRequired", false);
        // A barter cooldown of 0 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> screen.setValue("BarterCooldown", 0));
        // setValue only stages a change; CONFIG keeps the old value until save().
        assertTrue(PickablePiglins.CONFIG.GoldRequired);
        screen.save();
        assertFalse(PickablePiglins.CONFIG.GoldRequired);
        assertTrue(Files.readString(dir.resolve("config/pickablepiglins.json5")).contains("\"GoldRequired\": false"));
        // Slot 39 is emptied as in the gold refusal case; with GoldRequired off the pickup still
        // succeeds, and the item lands in slot 1 because slot 0 holds the first piglin.
        game.player.method_31548().method_5447(39, class_1799.field_8037);
        game.sneakPickup(game.spawnPiglin(2, 0));
        assertTrue(game.player.method_31548().method_5438(1).method_31574(PPRegistry.PIGLIN_ITEM.get()));
    }
}
