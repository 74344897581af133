// Stand-in for the host game's Entity (class_1297), written for this project: UUID, position,
// name, vehicle, removal, and saving to and loading from NBT.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw;
    private class_2561 customName;
    private class_1297 vehicle;
    private class_5529 removalReason;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getYaw() {
        return yaw;
    }

    public float method_5739(class_1297 other) {
        return (float) method_19538().method_1022(other.method_19538());
    }

    public float method_17682() {
        return type.height;
    }

    public class_238 method_5829() {
        float w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public boolean method_5805() {
        return removalReason == null;
    }

    public void method_5650(class_5529 reason) {
        this.removalReason = reason;
        if (world != null) world.removeEntity(this);
    }

    /**
     * Unlike the game, there are no checks, no boolean result and no passenger list; only the
     * vehicle is stored.
     */
    public void startRiding(class_1297 vehicle) {
        this.vehicle = vehicle;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    /**
     * The game reports the entity's sneaking state, but this stub always answers false unless a
     * subclass overrides it.
     */
    public boolean method_18276() {
        return false;
    }

    /**
     * The game plays the sound at the entity, but this stub plays nothing.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    public class_2561 method_5797() {
        return customName;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public class_2561 method_5476() {
        return customName != null ? customName : class_2561.method_43471("entity.minecraft." + class_1299.method_5890(type).getPath());
    }

    /** Saves the entity (without its type) into the tag and returns it. */
    public class_2487 method_5647(class_2487 tag) {
        class_2499 pos = new class_2499();
        pos.add(new class_2520.DoubleTag(x));
        pos.add(new class_2520.DoubleTag(y));
        pos.add(new class_2520.DoubleTag(z));
        tag.method_10566("Pos", pos);
        // The game saves yaw and pitch together under Rotation, but this stub keeps only yaw,
        // under a Yaw key.
        tag.putFloat("Yaw", yaw);
        tag.method_25927("UUID", uuid);
        if (customName != null) tag.method_10566("CustomName", class_2561.CODEC.encode(customName));
        method_5652(tag);
        return tag;
    }

    public void method_5651(class_2487 tag) {
        class_2499 pos = tag.method_10554("Pos", class_2520.DOUBLE);
        if (pos.size() == 3) method_5814(((class_2520.DoubleTag) pos.get(0)).value(), ((class_2520.DoubleTag) pos.get(1)).value(), ((class_2520.DoubleTag) pos.get(2)).value());
        yaw = tag.getFloat("Yaw");
        if (tag.method_25928("UUID")) uuid = tag.method_25926("UUID");
        method_5749(tag);
    }

    /** Loads the entity's own data (name and subclass data) from the tag. */
    public void method_5749(class_2487 tag) {
        if (tag.method_10573("CustomName", class_2520.COMPOUND)) customName = class_2561.CODEC.decode(tag.method_10562("CustomName"));
    }

    protected void method_5652(class_2487 tag) {
    }

    @Override
    public String toString() {
        return class_1299.method_5890(type).getPath() + "[" + method_5476().getString() + ", " + uuid + "]";
    }

    public enum class_5529 {
        field_26999
    }
}
