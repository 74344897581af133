// Stand-in for the host game's CreativeInventoryScreen (class_481), written for this project; it
// and its menu are only the types the creative-mode mixins are written against.
package net.minecraft;

public class class_481 extends class_465<class_481.class_483> {
    public class_481(class_1657 player) {
        super(new class_483(player), player.method_31548(), class_2561.method_43470(""));
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    /** CreativeScreenHandler: the item picker, over the player's own menu. */
    public static class class_483 extends class_1703 {
        private final class_1703 field_29349;

        public class_483(class_1657 player) {
            super(null, 0);
            this.field_29349 = player.field_7498;
        }

        @Override
        public void setCursorStack(class_1799 stack) {
            field_29349.setCursorStack(stack);
        }

        @Override
        public class_1799 method_7601(class_1657 player, int slot) {
            return class_1799.field_8037;
        }

        @Override
        public boolean method_7597(class_1657 player) {
            return true;
        }
    }
}
