// Stand-in for the host game's LivingEntity (class_1309), written for this project: health, baby
// flag, held items and a brain of memories.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0f;
    private final class_4095 brain = new class_4095();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void setHealth(float health) {
        this.health = health;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public boolean method_6109() {
        return false;
    }

    public float method_6017() {
        // Fixed here; the game adds a small random spread to the pitch.
        return method_6109() ? 1.5f : 1.0f;
    }

    public class_4095 method_18868() {
        return brain;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    /** Armour worn, head to feet; none by default. */
    public Iterable<class_1799> getArmorItems() {
        return java.util.List.of();
    }
}
