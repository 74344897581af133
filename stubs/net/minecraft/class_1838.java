// Stand-in for the host game's ItemUsageContext (class_1838), written for this project.
package net.minecraft;

public record class_1838(class_1657 player, class_1268 hand, class_3965 hit, class_1937 world, class_1799 stack) {
    public class_2338 getBlockPos() {
        return hit.getBlockPos();
    }

    public class_2350 getSide() {
        return hit.getSide();
    }
}
