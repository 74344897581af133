// Stand-in for the host game's ItemUsageContext (class_1838), written for this project.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_3965 hit;
    private final class_1937 world;
    private final class_1799 stack;

    public class_1838(class_1657 player, class_3965 hit, class_1937 world, class_1799 stack) {
        this.player = player;
        this.hit = hit;
        this.world = world;
        this.stack = stack;
    }

    /** A copy of the other context, for the contexts built on one. */
    protected class_1838(class_1838 context) {
        this(context.player, context.hit, context.world, context.stack);
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_2338 method_8037() {
        return hit.getBlockPos();
    }

    public class_2350 method_8038() {
        return hit.getSide();
    }

    public class_2350 method_8042() {
        return player == null ? class_2350.field_11043 : class_2350.fromYaw(player.getYaw());
    }
}
