/*
 * Holds the mod's settings as public fields that the AutoConfig annotations turn into a saved
 * config named pickablepiglins with GUI entries, each carrying a tooltip and a Jankson comment.
 * Other code reads the fields directly, as Helper does for the pickup rules.
 */
package com.lansavik.pickablepiglins.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

@Config(
        name = "pickablepiglins"
)
@Config.Gui.Background("minecraft:textures/block/end_stone.png")
public class PPConfig implements ConfigData {
    @ConfigEntry.Gui.Tooltip
    @Comment("Enable / Disable sneak + right-Click pickup ability.")
    public boolean SneakRightClick = true;

    @ConfigEntry.Gui.Tooltip
    @Comment("Enable / Disable key shortcut pickup ability.")
    public boolean KeyShortcut = true;

    /**
     * When true, Helper refuses pickup if class_4838.method_24719(player) is false, and also makes
     * that player the piglin's anger target.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("Enable / Disable the need for player to be using a piece of Golden set.")
    public boolean GoldRequired = true;

    /**
     * True means babies cannot be picked up: Helper rejects a piglin whose method_6109 is true
     * only while this is on.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("Enable / Disable picking up baby Piglins.")
    public boolean OnlyAdults = true;

    /**
     * Used as a flat amount: with the default 2, a player needs field_7520 of at least 2 unless
     * method_7337 is true, and method_7316(-2) is applied after the pickup.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("Controls the pickup cost multiplier. 0 = disabled")
    @ConfigEntry.BoundedDiscrete(
            min = 0,
            max = 100
    )
    public int PickupCostMultiplier = 2;

    /**
     * Only takes effect when the openpartiesandclaims mod is also loaded.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("Use Open Parties and Claims Chunk claim protection.")
    public boolean UseOPACClaimProtection = false;

    @ConfigEntry.Gui.Tooltip
    @Comment("Enable / Disable barter block.")
    public boolean BarterBlock = true;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = Integer.MAX_VALUE)
    @Comment("Barter cooldown in ticks.")
    public int BarterCooldown = 240;

}
