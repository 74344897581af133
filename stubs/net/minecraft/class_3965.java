// Stand-in for the host game's BlockHitResult (class_3965), written for this project.
package net.minecraft;

public class class_3965 {
    private final class_2338 pos;
    private final class_2350 side;

    public class_3965(class_2338 pos, class_2350 side) {
        this.pos = pos;
        this.side = side;
    }

    public class_2338 getBlockPos() {
        return pos;
    }

    public class_2350 getSide() {
        return side;
    }
}
