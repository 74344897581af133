// Stand-in for the host game's ItemPlacementContext (class_1750), written for this project.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) {
        super(context);
    }

    /** The position next to the clicked face. */
    @Override
    public class_2338 method_8037() {
        // Always the neighbour here, even where the game would replace the clicked block.
        return super.method_8037().method_10093(method_8038());
    }
}
