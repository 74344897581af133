// Stand-in for the host game's ClientPlayerEntity (class_746), written for this project: the
// player of the local client.
package net.minecraft;

public class class_746 extends class_1657 {
    private boolean creative;

    public class_746(class_1937 world) {
        super(world);
    }

    @Override
    public boolean method_7337() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    @Override
    public boolean method_7340() {
        return true;
    }
}
