// Stand-in for the host game's BlockItem (class_1747), written for this project: places its block
// next to the clicked face.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 getBlock() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        class_2680 state = block.method_9605(placement);
        // Always places and succeeds here; the game first checks that the spot can take the block.
        context.method_8045().setBlockState(placement.method_8037(), state);
        if (context.method_8036() == null || !context.method_8036().method_7337()) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
