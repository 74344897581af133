// Stand-in for the host game's ServerPlayerInteractionManager (class_3225), written for this
// project: the player's game mode.
package net.minecraft;

public class class_3225 {
    private boolean creative;

    public boolean method_14268() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }
}
