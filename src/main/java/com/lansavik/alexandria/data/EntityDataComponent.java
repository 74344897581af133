package com.lansavik.alexandria.data;

import com.lansavik.alexandria.Alexandria;
import com.mojang.serialization.Codec;

import java.util.Objects;

import net.minecraft.class_2487;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The saved data of the entity an item holds, with the data format version that wrote it.
 */
public class EntityDataComponent {
    /**
     * Saved as the entity tag with the version under VERSION.
     */
    public static final Codec<EntityDataComponent> CODEC = class_2487.field_25128.xmap(EntityDataComponent::fromTag, EntityDataComponent::toSavedTag);
    /**
     * On the network the version is sent as its own int after the tag, while the saved form keeps
     * it inside the tag.
     */
    public static final class_9139<class_9129, EntityDataComponent> STREAM_CODEC = class_9139.method_56438(
            (data, buffer) -> buffer.method_10794(data.tag).method_53002(data.version),
            buffer -> new EntityDataComponent(buffer.method_10798(), buffer.readInt()));

    private final class_2487 tag;
    private final int version;

    public EntityDataComponent(class_2487 tag, int version) {
        this.tag = tag;
        this.version = version;
    }

    /**
     * A tag without VERSION is taken as the current version.
     */
    public static EntityDataComponent fromTag(class_2487 tag) {
        // Without VERSION the tag is used as it is, without a copy.
        if (!tag.method_10545("VERSION")) return new EntityDataComponent(tag, Alexandria.VERSION);
        // Copied, so the caller's tag keeps VERSION while the stored tag loses it.
        class_2487 data = tag.method_10553();
        data.method_10551("VERSION");
        return new EntityDataComponent(data, tag.method_10550("VERSION"));
    }

    private class_2487 toSavedTag() {
        // Copied, so VERSION never lands in the component's own tag.
        class_2487 saved = tag.method_10553();
        saved.method_10569("VERSION", version);
        return saved;
    }

    public class_2487 getTag() {
        return tag;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal tags with different versions still count as different components.
        return obj instanceof EntityDataComponent other && Objects.equals(tag, other.tag) && version == other.version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, version);
    }
}
