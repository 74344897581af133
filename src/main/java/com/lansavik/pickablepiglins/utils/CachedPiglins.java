/*
 * Keeps one static, UUID-keyed map of piglin entities, so piglin items can be rendered and
 * restored without a live entity in the world. A piglin item's data component holds a tag with the
 * piglin's UUID. getCached and getRender look that UUID up, and on a miss create builds the piglin
 * on a server level. On a client level, create asks the server instead and returns null until a
 * ClientUpdatePacket fills the map through receiveCachedPiglin. load sets overworldLevel, the
 * fallback for every null level argument, so until it runs those paths return early.
 */
package com.lansavik.pickablepiglins.utils;

import com.lansavik.pickablepiglins.PPRegistry;
import com.lansavik.pickablepiglins.items.PiglinItem;
import com.lansavik.pickablepiglins.network.c2s.RequestUpdatePacket;
import com.lansavik.pickablepiglins.network.s2c.ClientUpdatePacket;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10209;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2520;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_4836;
import net.minecraft.class_7225;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class CachedPiglins {

    /**
     * Sets thirteen of the piglin's fields and setters to 0 before storing it, so every cached
     * copy starts from the same values whatever its state in the world; an existing entry with the
     * same UUID is replaced.
     */
    public static void cache(class_4836 piglin){
        UUID piglinUUID = piglin.method_5667();
        piglin.field_6283 = 0;
        piglin.field_6220 = 0;
        piglin.field_5982 = 0;
        piglin.field_6004 = 0;
        piglin.method_36456(0);
        piglin.method_36457(0);
        piglin.field_6241 = 0;
        piglin.field_6259 = 0;
        piglin.field_6213 = 0;
        piglin.method_6125(0);
        piglin.field_6014 = 0;
        piglin.field_5969 = 0;
        piglin.field_6251 = 0;

        cachedPiglins.put(piglinUUID,piglin);
    }

    /**
     * Only UUIDs that are in the map trigger a removal broadcast, so repeated calls for one UUID
     * send at most one round of packets.
     */
    public static void uncache(UUID uuid, @Nullable class_1937 level){
        if (!cachedPiglins.containsKey(uuid)) return;
        cachedPiglins.remove(uuid);
        sendRemovePiglin(level, uuid);
    }

    /**
     * Returns null for an empty stack, for a stack with no piglin data, or for data whose tag has
     * no UUID; on a cache miss it returns whatever create returns, which is null on a client level
     * while the server's reply is pending.
     */
    public static class_4836 getCached(class_1799 stack, class_1937 level){
        if (stack.method_7960()) return null;

        PiglinDataComponent data = getData(stack, level);

        if (data == null) return null;
        class_2487 tag = data.getTag();
        if (!tag.method_25928("UUID")) return null;
        UUID uuid = tag.method_25926("UUID");

        if (!cachedPiglins.containsKey(uuid)) {
            return create(stack, tag, uuid, level);
        }
        return cachedPiglins.get(uuid);
    }

    @Environment(EnvType.CLIENT)
    public static class_4836 getRender(class_1799 stack, class_1937 level){
        if (stack.method_7960()) return null;
        if (!stack.method_57826(PPRegistry.PIGLIN_DATA_COMPONENT.get())) return null;

        PiglinDataComponent data = getData(stack, level);

        if (data == null) return null;
        class_2487 tag = data.getTag();
        if (!tag.method_25928("UUID")) return null;
        UUID uuid = tag.method_25926("UUID");

        if (!cachedPiglins.containsKey(uuid)) {
            return create(stack, tag, uuid, level);
        }
        return cachedPiglins.get(uuid);
    }

    @Environment(EnvType.CLIENT)
    public static boolean hasPiglin(UUID uuid){
        return cachedPiglins.containsKey(uuid);
    }

    /**
     * On a server level it builds the piglin, copies the stack's name onto it when the stack has
     * the field_49631 component, and caches it. On any other level it sends a request and returns
     * null, so a later lookup hits the cache once the reply has arrived.
     */
    public static class_4836 create(class_1799 itemStack, class_2487 tag, UUID uuid, class_1937 level){
        // A null level falls back to the level set by load; before load has run, nothing can be
        // built.
        if (level == null) {
            if (overworldLevel == null) return null;
            level = overworldLevel;
        }
        // only the server can build piglins, clients ask for them
        if (!(level instanceof class_3218)){
            RequestUpdatePacket.Client.sendToServer(uuid);
            return null;
        }
        class_4836 piglin = create(uuid, tag, level);
        if (piglin == null) return null;
        if (itemStack.method_57826(class_9334.field_49631)) piglin.method_5665(itemStack.method_7964());
        cache(piglin);
        return piglin;
    }
    /**
     * Spawns a fresh piglin in the given level, applies the tag through both method_5651 and
     * method_5749, then forces the UUID so the entity matches its cache key whatever the tag held.
     * IsBaby is applied only when the tag has that key.
     */
    public static class_4836 create(UUID uuid, class_2487 tag, class_1937 level){
        if (level == null) {
            if (overworldLevel == null) return null;
            level = overworldLevel;
        }
        class_4836 piglin = class_1299.field_22281.method_5883(level, class_3730.field_16465);
        if (piglin == null) return null;
        piglin.method_5651(tag);
        piglin.method_5749(tag);
        piglin.method_5826(uuid);
        if (tag.method_10545("IsBaby")) piglin.method_7217(tag.method_10577("IsBaby"));

        // pop the active profiler section
        class_10209.method_64146().method_15407();
        return piglin;
    }

    /**
     * Null only when no level is given and load has not run; otherwise PiglinDataComponent.get may
     * convert an old-format stack in place before returning.
     */
    public static PiglinDataComponent getData(class_1799 itemStack, @Nullable class_1937 level){
        if (level == null) {
            if (overworldLevel == null) return null;
            level = overworldLevel;
        }
        return PiglinDataComponent.get(itemStack, level);
    }

    /**
     * Snapshot taken at pickup time: the whole entity tag goes into a version 2 component, and a
     * custom name, when the piglin has one, is also set on the stack.
     */
    public static class_1799 createItemStack(class_4836 piglin){
        class_1799 itemStack = new class_1799(PPRegistry.PIGLIN_ITEM.get());

        class_2487 tag = new class_2487();
        piglin.method_5647(tag);
        PiglinDataComponent data = new PiglinDataComponent(tag, 2);
        itemStack.method_57379(PPRegistry.PIGLIN_DATA_COMPONENT.get(), data);
        if (piglin.method_16914()) {
            itemStack.method_57379(class_9334.field_49631, piglin.method_5797());
        }
        return itemStack;
    }
    /**
     * Only non-empty piglin items are brought up to date: stacks that have the component go
     * through update, and others are converted from their custom data. Everything else, and any
     * call with no level before load has run, comes back as parsed.
     */
    public static class_1799 recreateItemStack(class_2487 tag, class_7225.class_7874 provider, @Nullable class_1937 level){
        class_1799 itemStack = class_1799.method_57359(provider, tag);
        if (itemStack.method_7960()) return itemStack;
        if (!(itemStack.method_7909() instanceof PiglinItem)) return itemStack;
        if (level == null) {
            if (overworldLevel == null) return itemStack;
            level = overworldLevel;
        }
        if (itemStack.method_57826(PPRegistry.PIGLIN_DATA_COMPONENT.get())){
            PiglinDataComponent.update(itemStack,level);
            return itemStack;
        }
        PiglinDataComponent.updateFromPreData(itemStack, level);
        return itemStack;
    }

    /**
     * Does nothing until load has set the fallback level.
     */
    public static void updateOldStack(class_1799 stack){
        if (overworldLevel == null) return;
        PiglinDataComponent.updateFromPreData(stack,overworldLevel);
    }


    /* SERVER -> CLIENT */
    public static void sendCachedPiglin(class_3222 player, UUID requestedUUID){
        // An unknown UUID gets no reply, so the requesting client keeps seeing null and asks again
        // on its next lookup.
        if (!cachedPiglins.containsKey(requestedUUID)) return;
        ClientUpdatePacket.sendToPlayer(requestedUUID,cachedPiglins.get(requestedUUID).method_5647(new class_2487()), player);
    }
    public static void sendRemovePiglin(class_1937 level, UUID uuid){
        if (level == null) {
            if (overworldLevel == null) return;
            level = overworldLevel;
        }
        // Client levels stop here; on the server, every player in the level gets the empty-tag
        // packet, whether or not they ever asked for this UUID.
        if (level.field_9236) return;
        level.method_18456().forEach(player -> {
            ClientUpdatePacket.sendToPlayer(uuid, new class_2487(), (class_3222) player);
        });
    }

    /* RECEIVED ON CLIENT */
    @Environment(EnvType.CLIENT)
    public static void receiveCachedPiglin(UUID piglinUUID, class_2487 piglinTag, class_1937 level){
        // A null tag or a failed build removes the entry instead of keeping a stale piglin.
        if (piglinTag == null) {
            cachedPiglins.remove(piglinUUID);
            return;
        }
        class_4836 piglin = create(piglinUUID, piglinTag, level);
        if (piglin == null) {
            cachedPiglins.remove(piglinUUID);
            return;
        }
        cachedPiglins.put(piglinUUID, piglin);
    }
    @Environment(EnvType.CLIENT)
    public static void receiveRemovePiglin(UUID piglinUUID){
        cachedPiglins.remove(piglinUUID);
    }

    /**
     * Each entry becomes a compound with Key as the UUID and Value as the entity tag; the
     * directory is created first, and an I/O failure is rethrown unchecked.
     */
    public static void save(Path path){
        class_2499 listTag = new class_2499();
        for (Map.Entry<UUID, class_4836> piglinEntry : cachedPiglins.entrySet()) {
            class_2487 entryTag = new class_2487();
            entryTag.method_25927("Key", piglinEntry.getKey());
            entryTag.method_10566("Value", piglinEntry.getValue().method_5647(new class_2487()));
            listTag.add(entryTag);
        }
        class_2487 tagToSave = new class_2487();
        tagToSave.method_10566("piglins",listTag);
        if (!path.toFile().exists()) path.toFile().mkdirs();
        Path file = path.resolve("piglins.shift");
        try {
            class_2507.method_30614(tagToSave, file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The map is cleared and the overworld recorded before the file check, so a missing file still
     * leaves an empty cache and a usable fallback level.
     */
    public static void load(Path path, MinecraftServer mcServer){
        cachedPiglins.clear();
        overworldLevel = mcServer.method_30002();
        Path file = path.resolve("piglins.shift");
        if (!file.toFile().exists()) return;

        class_2487 tag;
        try {
            tag = class_2507.method_30613(file, class_2505.method_53898());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (tag == null) return;
        if (!tag.method_10545("piglins")) return;
        // Type 10 selects a list of compound tags; entries of any other type are skipped in the
        // loop.
        class_2499 listTag = tag.method_10554("piglins", 10);

        for (class_2520 entry : listTag) {
            if (entry instanceof class_2487) {
                class_2487 entryTag = (class_2487) entry;
                class_2487 value = entryTag.method_10562("Value");
                UUID piglinUUID = entryTag.method_25926("Key");
                // Every entry is rebuilt in the overworld, whichever level the piglin was picked
                // up in.
                class_4836 piglin = CachedPiglins.create(piglinUUID, value, mcServer.method_30002());
                cachedPiglins.put(piglinUUID, piglin);
            }
        }
    }

    /**
     * Static state shared by the server-side and client-side code paths in one process; iteration
     * follows UUID ordering.
     */
    private static final TreeMap<UUID, class_4836> cachedPiglins = new TreeMap<>();
    /**
     * Set only by load, and used as the fallback by every method that accepts a null level.
     */
    private static class_1937 overworldLevel;
}
