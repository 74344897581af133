/*
 * Item component holding a piglin's tag and a version number. CODEC stores only the tag, and
 * STREAM_CODEC writes the tag followed by the version as an int. CachedPiglins.fixIfNeeded
 * converts stacks carrying it into EntityDataComponent.
 */
package com.lansavik.pickablepiglins.data;

import com.mojang.serialization.Codec;
import com.lansavik.alexandria.Alexandria;

import java.util.Objects;

import net.minecraft.class_2487;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PiglinDataComponent {
    public static final Codec<PiglinDataComponent> CODEC = class_2487.field_25128.xmap(
            PiglinDataComponent::fromTag, dataComponent -> dataComponent.tag
    );
    public static final class_9139<class_9129, PiglinDataComponent> STREAM_CODEC = new class_9139<>() {
        @Override
        public PiglinDataComponent decode(class_9129 buffer) {
            // Reads in the same order encode writes: the tag first, then the version.
            return new PiglinDataComponent(buffer.method_10798(), buffer.readInt());
        }

        @Override
        public void encode(class_9129 buffer, PiglinDataComponent data) {
            buffer.method_10794(data.tag);
            buffer.method_53002(data.version);
        }
    };
    public final class_2487 tag;
    public final int version;

    public PiglinDataComponent(class_2487 tag, int version) {
        this.tag = tag;
        this.version = version;
    }

    public static PiglinDataComponent fromTag(class_2487 tag){
        // CODEC decodes through here: a tag holding VERSION 3 gives version 3, and a tag without
        // VERSION gets the current Alexandria.VERSION.
        if(!tag.method_10545("VERSION"))
            return new PiglinDataComponent(tag, Alexandria.VERSION);

        return new PiglinDataComponent(tag, tag.method_10550("VERSION"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        PiglinDataComponent other = (PiglinDataComponent) obj;
        // Both the tag and the version take part, matching hashCode.
        return Objects.equals(this.tag, other.tag) && this.version == other.version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.tag, this.version);
    }
}
