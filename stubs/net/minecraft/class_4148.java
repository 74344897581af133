// Stand-in for the host game's Sensor (class_4148), written for this project.
package net.minecraft;

public class class_4148 {
    /** Whether the target can be attacked: alive, and not a player in creative mode. */
    public static boolean method_37456(class_1309 entity, class_1309 target) {
        return target.method_5805() && !(target instanceof class_1657 player && player.method_7337());
    }
}
