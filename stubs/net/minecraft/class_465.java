// Stand-in for the host game's HandledScreen (class_465), written for this project: a screen over a
// menu with a centred panel; nothing is drawn to a window.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** backgroundWidth */
    public int field_2792 = 176;
    /** backgroundHeight */
    public int field_2779 = 166;
    /** handler */
    protected final T field_2797;
    /** titleY */
    public int field_25268 = 6;
    /** playerInventoryTitleX */
    public int field_25269 = 8;
    /** playerInventoryTitle */
    public final class_2561 field_29347 = class_2561.method_43471("container.inventory");

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    /** Background first, then the foreground with the matrices moved to the panel's corner. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Unlike the real screen, slots and the mouseover tooltip are never drawn here.
        method_2389(context, delta, mouseX, mouseY);
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_22904((field_22789 - field_2792) / 2, (field_22790 - field_2779) / 2, 0.0);
        method_2388(context, mouseX, mouseY);
        matrices.method_22909();
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the title and the player inventory title. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, 8, field_25268, 4210752, false);
        context.method_51439(field_22793, field_29347, field_25269, field_2779 - 94, 4210752, false);
    }

    /** drawMouseoverTooltip: draws nothing here. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }
}
