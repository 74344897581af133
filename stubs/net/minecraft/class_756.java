// Stand-in for the host game's BuiltinModelItemRenderer (class_756), written for this project: the
// vanilla drawing only records the stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_756 {
    /** Stacks the vanilla drawing was reached for. */
    public final List<class_1799> vanillaDrawn = new ArrayList<>();

    /** The method BlockEntityWithoutLevelRendererMixin targets. */
    public void renderByItem(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 consumers,
                             int light, int overlay) {
        vanillaDrawn.add(stack);
    }
}
