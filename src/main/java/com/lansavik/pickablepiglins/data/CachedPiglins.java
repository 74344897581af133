/*
 * UUID-keyed piglin cache built on CachedEntities. A client asks for a piglin with
 * RequestUpdatePacket, the server answers with the saved tag through sendCachedPiglin, and
 * receiveCachedPiglin rebuilds it on arrival; removal is signalled with an empty tag. It also
 * rewrites item stacks that hold PiglinDataComponent or an older "piglin_info" custom-data tag
 * into EntityDataComponent. The whole cache is saved and loaded as a "piglins.shift" file, whose
 * "version" entry picks the load path.
 */
package com.lansavik.pickablepiglins.data;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.data.CachedEntities;
import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.alexandria.data.EntityInfo;
import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablepiglins.PPRegistry;
import com.lansavik.pickablepiglins.network.c2s.RequestUpdatePacket;
import com.lansavik.pickablepiglins.network.s2c.ClientUpdatePacket;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2520;
import net.minecraft.class_3222;
import net.minecraft.class_4836;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class CachedPiglins extends CachedEntities<class_4836, EntityInfo<class_4836>> {


    public CachedPiglins(){
        super(EntityInfo::new);
    }
    @Override
    public String getKey() {
        return "piglin";
    }

    @Override
    protected void requestEntity(UUID uuid) {
        RequestUpdatePacket.Client.sendToServer(uuid);
    }

    /**
     * An empty tag tells each player's client to drop the piglin.
     */
    @Override
    protected void sendRemoveEntity(UUID uuid, class_1937 level) {
        // Falls back to overworldLevel; if neither is available, or the level's field_9236 is
        // true, no packet is sent.
        if (level == null) level = overworldLevel;
        if (level == null || level.field_9236) return;
        // Every entry from method_18456 is cast to class_3222, so all of them must be of that
        // type.
        level.method_18456().forEach(player -> ClientUpdatePacket.sendToPlayer(uuid, new class_2487(), (class_3222) player));
    }

    /**
     * Requests for piglins that are not cached get no reply.
     */
    public void sendCachedPiglin(class_3222 player, UUID requestedUUID) {
        if (!cachedEntities.containsKey(requestedUUID)) return;
        // The reply holds a tag freshly written by EntityInfo.save, not the cached object.
        ClientUpdatePacket.sendToPlayer(requestedUUID, cachedEntities.get(requestedUUID).save(new class_2487()), player);
    }

    /**
     * Rebuilds the piglin the server sent in the client's level; one that cannot be rebuilt is
     * dropped.
     */
    public void receiveCachedPiglin(UUID piglinUUID, class_2487 piglinTag, class_1937 level) {
        class_4836 piglin = (class_4836) createEntity(piglinUUID, piglinTag, level);
        // A second receive for the same UUID replaces the earlier entry.
        if (piglin == null) cachedEntities.remove(piglinUUID);
        else cachedEntities.put(piglinUUID, new EntityInfo<>(piglin));
    }

    public void receiveRemovePiglin(UUID piglinUUID) {
        cachedEntities.remove(piglinUUID);
    }

    @Override
    protected void loadExtraData(class_4836 entity, class_2487 tag) {
        // A tag without "IsBaby" leaves the entity's baby state as it was created.
        if (tag.method_10545("IsBaby"))
            entity.method_7217(tag.method_10577("IsBaby"));
    }

    @Override
    protected class_1799 fixIfNeeded(class_1799 stack, class_1937 level) {
        // The old component's tag and version are copied unchanged, and then the old component is
        // removed, so a second call on the same stack finds nothing to convert.
        if(stack.method_57826(PPRegistry.PIGLIN_DATA_COMPONENT.get())){
            PiglinDataComponent oldData = stack.method_57824(PPRegistry.PIGLIN_DATA_COMPONENT.get());
            stack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), new EntityDataComponent(oldData.tag, oldData.version));
            stack.method_57381(PPRegistry.PIGLIN_DATA_COMPONENT.get());
        }
        return stack;
    }

    @Override
    public void updateOldStack(class_1799 stack, class_1937 level) {
        // Same fallback as sendRemoveEntity; with neither level present the stack is left
        // untouched.
        if(level == null) {
            if (overworldLevel == null) return;
            level = overworldLevel;
        }

        if(level.field_9236) return;

        class_4836 piglin = new class_4836(class_1299.field_22281, level);
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        // A stack without custom data gets the tag of a freshly created piglin, stamped with its
        // entity_type and the current Alexandria.VERSION. This piglin is not cached.
        if(customData == null){
            class_2487 tag = new class_2487();
            piglin.method_5647(tag);
            tag.method_10582("entity_type", class_1299.method_5890(piglin.method_5864()).toString());
            EntityDataComponent data = new EntityDataComponent(tag, Alexandria.VERSION);
            stack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), data);
            return;
        }

        class_2487 customTag = customData.method_57461();
        if(customTag.method_10545("updating"))
            customTag.method_10551("updating");

        // Type 10 is the NBT compound id, so a "piglin_info" entry of any other type is handled
        // like a missing one, again with a default piglin that is not cached.
        if(!customTag.method_10573("piglin_info", 10)){
            class_2487 tag = new class_2487();
            piglin.method_5647(tag);
            tag.method_10582("entity_type", class_1299.method_5890(piglin.method_5864()).toString());
            EntityDataComponent data = new EntityDataComponent(tag, Alexandria.VERSION);
            stack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), data);
            return;
        }

        class_2487 oldTag = customTag.method_10562("piglin_info");
        customTag.method_10551("piglin_info");
        // piglin_info is stripped from the custom data before the old tag is replayed. The
        // component is removed when nothing else is left in it, and replaced otherwise.
        if(customTag.method_33133())
            stack.method_57381(class_9334.field_49628);
        else
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(customTag));

        // The old tag is loaded into the new piglin, and the stack's field_49631 component, when
        // present, is applied on top before the piglin is saved again.
        piglin.method_5749(oldTag);
        if(stack.method_57826(class_9334.field_49631))
            piglin.method_5665(stack.method_57824(class_9334.field_49631));

        class_2487 newTag = new class_2487();
        piglin.method_5647(newTag);
        newTag.method_10582("entity_type", class_1299.method_5890(piglin.method_5864()).toString());

        EntityDataComponent data = EntityDataComponent.fromTag(newTag);
        stack.method_57379(CommonRegistry.ENTITY_DATA_COMPONENT.get(), data);

        // Only this path, where an old tag was replayed, adds the piglin to the cache.
        cache(piglin);

    }
    @Override
    public void save(Path path) {
        class_2499 listTag = new class_2499();
        // After saving, cachedEntities is a TreeMap holding the same entries, so later iteration
        // runs in UUID order.
        TreeMap<UUID, EntityInfo<class_4836>> tempMap = new TreeMap<>();
        for (Map.Entry<UUID, EntityInfo<class_4836>> piglinEntry : cachedEntities.entrySet()) {
            class_2487 entryTag = new class_2487();
            entryTag.method_25927("Key", piglinEntry.getKey());
            entryTag.method_10566("Value", piglinEntry.getValue().save(new class_2487()));
            listTag.add(entryTag);
            tempMap.put(piglinEntry.getKey(), piglinEntry.getValue());
        }
        cachedEntities.clear();
        cachedEntities = new TreeMap<>();
        cachedEntities.putAll(tempMap);
        class_2487 tagToSave = new class_2487();
        tagToSave.method_10566("piglins", listTag);
        tagToSave.method_10569("version", Alexandria.VERSION);
        // Creates the directory, with any missing parents, before writing; a write failure
        // surfaces as a RuntimeException.
        if (!path.toFile().exists())
            path.toFile().mkdirs();
        Path file = path.resolve("piglins.shift");
        try {
            class_2507.method_30614(tagToSave, file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void load(Path path, MinecraftServer server) {
        // The cache is reset first, so a missing file, a null tag or a tag without "piglins"
        // leaves it empty.
        cachedEntities = new TreeMap<>();
        Path file = path.resolve("piglins.shift");
        if (!file.toFile().exists()) return;
        class_2487 tag;
        try {
            tag = class_2507.method_30613(file, class_2505.method_53898());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if(tag == null) return;
        if(!tag.method_10545("piglins")) return;
        cachedEntities.clear();
        class_2499 listTag = tag.method_10554("piglins", 10);
        // A missing "version", or one that differs from Alexandria.VERSION, rebuilds each piglin
        // from its raw tag with createEntity; a matching version lets EntityInfo.load read the
        // stored entry instead.
        if(!tag.method_10545("version") || tag.method_10550("version") != Alexandria.VERSION) {
            for (class_2520 entry : listTag) {
                // List entries that are not compounds are skipped in both branches.
                if (entry instanceof class_2487 entryTag) {
                    class_2487 value = entryTag.method_10562("Value");
                    UUID piglinUUID = entryTag.method_25926("Key");
                    class_4836 piglin = (class_4836) createEntity(piglinUUID, value, overworldLevel);
                    cachedEntities.put(piglinUUID, new EntityInfo<>(piglin));
                }
            }
        }
        else {
            for (class_2520 entry : listTag) {
                if (entry instanceof class_2487 entryTag) {
                    class_2487 value = entryTag.method_10562("Value");
                    UUID piglinUUID = entryTag.method_25926("Key");
                    EntityInfo<class_4836> entityInfo = createEntityInfo(null);
                    entityInfo.load(piglinUUID, value, overworldLevel);
                    cachedEntities.put(piglinUUID, entityInfo);
                }
            }
        }
    }
}
