/*
 * Wraps a piglin entity tag and a format version as an item data component, with a codec for
 * saving and a stream codec for the network. On disk the version rides inside the tag under
 * VERSION, and fromTag strips it out, defaulting to 2 when it is absent; on the network it follows
 * the tag as an int. get returns a stack's component, first converting a stack that still keeps
 * its piglin in custom data under piglin_info. If nothing else yields a component, get attaches an
 * empty version 2 one.
 */
package com.lansavik.pickablepiglins.utils;

import com.mojang.serialization.Codec;
import com.lansavik.pickablepiglins.PPRegistry;
import com.lansavik.pickablepiglins.items.PiglinItem;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_4836;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class PiglinDataComponent {
    /**
     * Encoding writes only the tag and never adds VERSION back, so a decoded value reads as
     * version 2 unless the tag itself carried VERSION.
     */
    public static final Codec<PiglinDataComponent> CODEC = class_2487.field_25128.xmap(PiglinDataComponent::fromTag, dataComponent -> dataComponent.tag);
    public static final class_9139<class_9129, PiglinDataComponent> STREAM_CODEC = new class_9139<>() {
        public PiglinDataComponent decode(class_9129 buffer) {
            // The read order mirrors encode: the tag first, then the int version.
            return new PiglinDataComponent(buffer.method_10798(), buffer.readInt());
        }
        public void encode(class_9129 buffer, PiglinDataComponent data) {
            buffer.method_10794(data.tag);
            buffer.method_53002(data.version);
        }
    };

    private final class_2487 tag;
    private final int version;

    public PiglinDataComponent(class_2487 tag, int version) {
        this.tag = tag;
        this.version = version;
    }

    public class_2487 getTag() {
        return tag;
    }

    /**
     * Removes VERSION from the tag that is passed in, so the caller's tag changes; a tag with
     * VERSION 1 yields version 1 and no longer has the key.
     */
    public static PiglinDataComponent fromTag(class_2487 tag) {
        if (!tag.method_10545("VERSION")) return new PiglinDataComponent(tag, 2);
        int version = tag.method_10550("VERSION");
        tag.method_10551("VERSION");
        return new PiglinDataComponent(tag, version);
    }


    public static PiglinDataComponent get(class_1799 itemStack, class_1937 level) {
        if (!(itemStack.method_7909() instanceof PiglinItem)) return null;
        // On a client level updateFromPreData returns at once, so the null fallback below then
        // attaches an empty component.
        if (!itemStack.method_57826(PPRegistry.PIGLIN_DATA_COMPONENT.get())){
            updateFromPreData(itemStack, level);
        }
        PiglinDataComponent dataComponent = itemStack.method_57824(PPRegistry.PIGLIN_DATA_COMPONENT.get());
        if (dataComponent == null) {
            dataComponent = new PiglinDataComponent(new class_2487(),2);
            itemStack.method_57379(PPRegistry.PIGLIN_DATA_COMPONENT.get(), dataComponent);
        }
        return dataComponent;
    }

    public static void update(class_1799 itemStack, class_1937 level) {
        if (level.field_9236) return;
        PiglinDataComponent data = itemStack.method_57824(PPRegistry.PIGLIN_DATA_COMPONENT.get());
        if (data.version == 2) return;
    }
    // moves piglin data kept in the old custom data ("piglin_info") into the data component
    public static void updateFromPreData(class_1799 itemStack, class_1937 level) {
        if (level.field_9236) return;
        // The fresh piglin supplies the default tag when the stack has no old data, and it is also
        // the object the old tag is loaded into.
        class_4836 piglin = new class_4836(class_1299.field_22281, level);
        class_9279 customData = itemStack.method_57824(class_9334.field_49628);
        // Without custom data, or without a compound under piglin_info, the stack gets a default
        // piglin's tag at version 2, and nothing is cached.
        if (customData == null) {
            class_2487 tag = new class_2487();
            piglin.method_5647(tag);
            PiglinDataComponent newData = new PiglinDataComponent(tag, 2);
            itemStack.method_57379(PPRegistry.PIGLIN_DATA_COMPONENT.get(), newData);
            return;
        }
        class_2487 oldTag = customData.method_57461();
        // A leftover updating key is dropped, so it cannot keep the custom data non-empty once
        // piglin_info is gone.
        if (oldTag.method_10545("updating")) {
            oldTag.method_10551("updating");
        }
        if (!oldTag.method_10573("piglin_info", 10)) {
            class_2487 tag = new class_2487();
            piglin.method_5647(tag);
            PiglinDataComponent newData = new PiglinDataComponent(tag, 2);
            itemStack.method_57379(PPRegistry.PIGLIN_DATA_COMPONENT.get(), newData);
            return;
        }
        class_2487 oldPiglinTag = oldTag.method_10562("piglin_info");
        oldTag.method_10551("piglin_info");

        // Other custom data keys are written back; if piglin_info was the only content, the whole
        // custom data component is removed.
        if (oldTag.method_33133()) {
            itemStack.method_57381(class_9334.field_49628);
        } else {
            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(oldTag));
        }
        // Loading the old tag into the piglin and writing it out again produces a current entity
        // tag; the stack's custom name, if any, replaces the stored one.
        piglin.method_5749(oldPiglinTag);
        if (itemStack.method_57826(class_9334.field_49631)) {
            piglin.method_5665(itemStack.method_57824(class_9334.field_49631));
        }
        class_2487 newPiglinTag = new class_2487();
        piglin.method_5647(newPiglinTag);
        PiglinDataComponent newData = fromTag(newPiglinTag);
        itemStack.method_57379(PPRegistry.PIGLIN_DATA_COMPONENT.get(), newData);
        // The cache key is the UUID the piglin wrote into newPiglinTag, which the stack's
        // component now holds, so later getCached lookups find this entry.
        CachedPiglins.cache(piglin);
    }
}
