// Stand-in for the host game's ItemPlacementContext (class_1750), written for this project.
package net.minecraft;

public class class_1750 {
    private final class_1838 context;

    public class_1750(class_1838 context) {
        this.context = context;
    }

    /** The position next to the clicked face. */
    public class_2338 getBlockPos() {
        return context.getBlockPos().offset(context.getSide());
    }

    public class_2350 getHorizontalPlayerFacing() {
        return context.player() == null ? class_2350.field_11043 : class_2350.fromYaw(context.player().getYaw());
    }

    public class_1657 getPlayer() {
        return context.player();
    }
}
