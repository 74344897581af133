// Stand-in for the host game's PiglinEntity (class_4836), written for this project.
package net.minecraft;

public class class_4836 extends class_1309 {
    private boolean baby;

    public class_4836(class_1299<? extends class_4836> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_6109() {
        return baby;
    }

    public void method_7217(boolean baby) {
        this.baby = baby;
    }

    @Override
    public float method_17682() {
        return baby ? super.method_17682() / 2 : super.method_17682();
    }

    @Override
    protected void method_5652(class_2487 tag) {
        // The game writes IsBaby only for a baby and keeps its parent's data, unlike this stub.
        tag.putBoolean("IsBaby", baby);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        baby = tag.method_10577("IsBaby");
    }
}
