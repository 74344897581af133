/*
 * Runs a block that holds up to four piglins as item stacks and, while it has piglins, input and
 * output room, counts down a cooldown before rolling a loot table once per stored piglin. Each
 * roll that places loot in output slots 1 to 4 consumes one item from input slot 0. Piglins enter
 * through addEntity and leave last-in first-out through removeEntity, and the slot fields A to D
 * with piglinCount are the state the other methods read. doBartering is the tick entry: it calls
 * tryBarter, which calls doBarter per piglin, which feeds tryAddLootFromPool and tryAddOutput.
 * Saving writes each occupied piglin stack under its own key, and loading rebuilds stacks and
 * entities through PickablePiglins.CACHE, with a separate path for saves whose version is missing
 * or differs.
 */
package com.lansavik.pickablepiglins.blocks;

import com.lansavik.alexandria.Alexandria;
import com.lansavik.alexandria.blocks.ContainerBlockEntity;
import com.lansavik.alexandria.blocks.EntityContainer;
import com.lansavik.alexandria.data.EntityDataComponent;
import com.lansavik.pickablepiglins.PPRegistry;
import com.lansavik.pickablepiglins.PickablePiglins;
import com.lansavik.pickablepiglins.containers.BarterContainer;
import com.lansavik.pickablepiglins.network.c2s.RequestUpdatePacket;

import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_39;
import net.minecraft.class_4836;
import net.minecraft.class_52;
import net.minecraft.class_7225;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

public class BarterBlockEntity extends ContainerBlockEntity implements EntityContainer<class_4836> {

    /**
     * Number of occupied piglin slots, kept between 0 and 4. Slots are filled A to D and emptied D
     * to A, so the code reads only the first piglinCount slots.
     */
    private int piglinCount = 0;
    /**
     * Live entity for slot A, looked up from piglinStackA. It can be null while the stack is set
     * when the cache cannot rebuild it, and on the client getPiglinRenderer fills it lazily.
     */
    @Nullable
    private class_4836 piglinA = null;
    /**
     * Stored form of the piglin in slot A. This stack is what gets saved, dropped, returned by
     * removeEntity and handed to the cache for lookups.
     */
    private class_1799 piglinStackA = class_1799.field_8037;
    @Nullable
    private class_4836 piglinB = null;
    private class_1799 piglinStackB = class_1799.field_8037;
    @Nullable
    private class_4836 piglinC = null;
    private class_1799 piglinStackC = class_1799.field_8037;
    @Nullable
    private class_4836 piglinD = null;
    private class_1799 piglinStackD = class_1799.field_8037;
    /**
     * Tag keys for the four stacks; loading reads them only when the saved version matches
     * Alexandria.VERSION.
     */
    private static final String piglinKeyA = "piglin_stack_a";
    private static final String piglinKeyB = "piglin_stack_b";
    private static final String piglinKeyC = "piglin_stack_c";
    private static final String piglinKeyD = "piglin_stack_d";

    /**
     * Ticks left before the next barter. resetCooldown sets it to the configured cooldown, and
     * doBartering counts it down to zero.
     */
    private int barteringProgress;

    public BarterBlockEntity(class_2338 pos, class_2680 state) {
        super(PPRegistry.BARTER_BLOCKENTITY.get(), pos, state);
        // Slot 0 is the input and slots 1 to 4 are the outputs; SLOTS_FOR_UP and SLOTS_FOR_DOWN
        // expose them by side in the same split.
        items = class_2371.method_10213(5, class_1799.field_8037);
        validInputs = class_2371.method_10213(1, class_1802.field_8695);
        SLOTS_FOR_UP = new int[] {0};
        SLOTS_FOR_DOWN = new int[] {1, 2, 3, 4};
        displayName = class_2561.method_43471("block.pickablepiglins.piglin_barter");
        // Starting at the full cooldown means a new block waits a whole cycle before its first
        // barter.
        resetCooldown();
    }

    @Override
    protected boolean isValidInput(int index, class_1799 itemStack) {
        // Only slot 0 accepts items, and only the single item type that validInputs also lists.
        return index == 0 && itemStack.method_7909() == class_1802.field_8695;
    }

    @Override
    public boolean isValidEntity(class_1309 livingEntity) {
        return livingEntity instanceof class_4836;
    }

    @Override
    public int getEntityCount() {
        return this.piglinCount;
    }

    @Override
    public class_1269 addEntity(class_4836 piglinEntity, class_1799 item, class_3222 player, class_3218 origin) {
        // Refuses with field_5814 when all four slots are taken or a stored piglin has the same
        // UUID, before any state changes.
        if(hasMaxPiglins() || foundPiglin(piglinEntity.method_5667()))
            return class_1269.field_5814;

        //move piglin to this block's center
        piglinEntity.method_5814(this.method_11016().method_10263() + 0.5, this.method_11016().method_10264() + 0.5, this.method_11016().method_10260() + 0.5);

        // The new piglin goes into the first free slot, whose position equals the current count;
        // with two stored it lands in slot C.
        switch (piglinCount) {
            case 0 -> {
                piglinA = piglinEntity;
                piglinStackA = item;
            }
            case 1 -> {
                piglinB = piglinEntity;
                piglinStackB = item;
            }
            case 2 -> {
                piglinC = piglinEntity;
                piglinStackC = item;
            }
            case 3 -> {
                piglinD = piglinEntity;
                piglinStackD = item;
            }
        }

        // The cap at 4 is only a guard, since hasMaxPiglins already returned early at 4.
        piglinCount = Math.min(piglinCount + 1, 4);
        // Adding a piglin restarts the cooldown, so a barter already under way starts over from
        // the full value.
        resetCooldown();
        player.method_31548().method_7378(item);
        markUpdated();
        field_11863.method_16107().method_15407();
        return class_1269.field_5812;
    }

    @Override
    public class_1799 removeEntity() {
        // Without a level nothing is removed and an empty stack is returned.
        if(field_11863 == null) return class_1799.field_8037;
        class_1799 toRemove = class_1799.field_8037;
        // Removes the most recently added piglin, the slot matching piglinCount; with three
        // stored, slot C is cleared. The returned stack is taken from the slot before the field is
        // reset.
        switch (piglinCount) {
            case 1 -> {
                toRemove = piglinStackA.method_7972();
                piglinStackA = class_1799.field_8037;
                piglinA = null;
            }
            case 2 -> {
                toRemove = piglinStackB.method_7972();
                piglinStackB = class_1799.field_8037;
                piglinB = null;
            }
            case 3 -> {
                toRemove = piglinStackC.method_7972();
                piglinStackC = class_1799.field_8037;
                piglinC = null;
            }
            case 4 -> {
                toRemove = piglinStackD.method_7972();
                piglinStackD = class_1799.field_8037;
                piglinD = null;
            }
        }
        // With zero stored no case matched, the result stays empty and the floor keeps the count
        // at 0.
        piglinCount = Math.max(0, piglinCount - 1);
        resetCooldown();
        markUpdated();
        field_11863.method_16107().method_15407();

        return toRemove;
    }

    @Override
    public void dropEntities(class_1937 level, class_2338 pos) {
        // Drops each occupied slot's stack at pos. The fields and the count are left unchanged
        // here.
        if(!piglinStackA.method_7960())
            class_1264.method_5449(level, pos.method_10263(), pos.method_10264(), pos.method_10260(), piglinStackA);
        if(!piglinStackB.method_7960())
            class_1264.method_5449(level, pos.method_10263(), pos.method_10264(), pos.method_10260(), piglinStackB);
        if(!piglinStackC.method_7960())
            class_1264.method_5449(level, pos.method_10263(), pos.method_10264(), pos.method_10260(), piglinStackC);
        if(!piglinStackD.method_7960())
            class_1264.method_5449(level, pos.method_10263(), pos.method_10264(), pos.method_10260(), piglinStackD);
    }

    /**
     * Tick handler that ignores block entities of any other type. While there are no piglins, the
     * input is empty or the output is full, nothing runs, the countdown included, so the cooldown
     * pauses rather than resets.
     */
    public static <A extends class_2586> void doBartering(class_1937 level, class_2338 pos, class_2680 state, A blockEntity) {
        if (blockEntity instanceof BarterBlockEntity barterBlockEntity) {
            if(barterBlockEntity.hasNoPiglins() || barterBlockEntity.isInputEmpty() || barterBlockEntity.isOutputFull()) return;
            // The decrement and the check run in the same tick, so with a cooldown of 3 the barter
            // fires on the third active tick, when progress goes from 1 to 0.
            if(barterBlockEntity.isBartering()) barterBlockEntity.barteringProgress--;
            if(!barterBlockEntity.isBartering()) tryBarter(level, barterBlockEntity);
            barterBlockEntity.markUpdated();
        }
    }

    private static void tryBarter(class_1937 level, BarterBlockEntity barterBlockEntity) {
        // Rolls happen only where level.field_9236 is false. Otherwise this returns before any
        // reset, progress stays at 0, and tryBarter is called again on the next active tick.
        if(level.field_9236) return;
        if(barterBlockEntity.isInputEmpty()) {
            //fail safe, reset the cooldown before returning
            barterBlockEntity.resetCooldown();
            return;
        }

        // The cooldown is reset both before and after the rolls, so the next cycle starts from the
        // full value whatever the rolls do.
        barterBlockEntity.resetCooldown();

        //get barter loot table
        class_52 loottable = level.method_8503().method_58576().method_58295(class_39.field_22402);

        //loot per piglin
        switch (barterBlockEntity.piglinCount) {
            // Each stored piglin rolls once per cycle while input is left, in slot order A to D, and
            // only the first piglinCount slots are read, because slots are filled and emptied in order.
            case 1 -> doBarter(barterBlockEntity.piglinStackA, barterBlockEntity, loottable);
            case 2 -> {
                doBarter(barterBlockEntity.piglinStackA, barterBlockEntity, loottable);
                doBarter(barterBlockEntity.piglinStackB, barterBlockEntity, loottable);
            }
            case 3 -> {
                doBarter(barterBlockEntity.piglinStackA, barterBlockEntity, loottable);
                doBarter(barterBlockEntity.piglinStackB, barterBlockEntity, loottable);
                doBarter(barterBlockEntity.piglinStackC, barterBlockEntity, loottable);
            }
            case 4 -> {
                doBarter(barterBlockEntity.piglinStackA, barterBlockEntity, loottable);
                doBarter(barterBlockEntity.piglinStackB, barterBlockEntity, loottable);
                doBarter(barterBlockEntity.piglinStackC, barterBlockEntity, loottable);
                doBarter(barterBlockEntity.piglinStackD, barterBlockEntity, loottable);
            }
        }

        //reset barter cooldown
        barterBlockEntity.resetCooldown();
    }

    /**
     * Skipped without consuming input for an empty stack, a piglin the cache cannot rebuild, or an
     * input that the piglins before it used up.
     */
    private static void doBarter(class_1799 stack, BarterBlockEntity barterBlockEntity, class_52 loottable) {
        if(stack.method_7960() || barterBlockEntity.isInputEmpty()) return;

        class_4836 piglinEntity = PickablePiglins.CACHE.getEntity(stack, barterBlockEntity.field_11863);
        if(piglinEntity == null) return;

        //build loot parameters for this piglin
        class_8567 lootparams = new class_8567.class_8568((class_3218) barterBlockEntity.field_11863)
                .method_51874(class_181.field_1226, piglinEntity)
                .method_51875(class_173.field_22403);

        //add loot, consuming one input item on success
        if(tryAddLootFromPool(loottable.method_51878(lootparams), barterBlockEntity))
            barterBlockEntity.method_5434(0, 1);
    }

    /**
     * Returns true when at least one generated stack found a place, so the caller consumes input
     * even if part of the loot is lost; three stacks with one placed give failedStacks 2 of 3 and
     * true. Stacks that fail are not kept anywhere.
     */
    private static boolean tryAddLootFromPool(List<class_1799> contents, BarterBlockEntity barterBlockEntity) {
        // An empty roll returns false, so no input is consumed for it.
        if(contents.isEmpty()) {
            //no loot generated
            return false;
        }

        //try output gen items
        int failedStacks = 0;
        for(class_1799 stack: contents) {
            if(!barterBlockEntity.tryAddOutput(stack))
                failedStacks++;
        }

        if(failedStacks == contents.size()) return false;//all failed

        return true;
    }

    /**
     * Searches output slots 1 to 4 in order; the first empty slot, or the first slot with the same
     * item and components and room for the whole stack, takes it.
     */
    private boolean tryAddOutput(class_1799 stackToAdd) {
        // Index 0 is the input slot, so the search starts at 1.
        for (int i = 1; i < items.size(); i++) {
            class_1799 itemStack = items.get(i);
            if (itemStack.method_7960()) {
                items.set(i, stackToAdd);
                return true;
            }

            if (class_1799.method_31577(itemStack, stackToAdd)) {
                // A slot without room for the whole generated stack is passed over for the next one.
                if(itemStack.method_7947() + stackToAdd.method_7947() > itemStack.method_7914())
                    continue;

                // The continue above rules out overflow, so count is the plain sum: 10 held plus 5
                // generated with a maximum of 16 gives 15. The generated stack takes that count
                // and replaces the held one in the slot.
                int count = Math.min(itemStack.method_7947() + stackToAdd.method_7947(), itemStack.method_7914());
                stackToAdd.method_7939(count);
                items.set(i, stackToAdd);
                return true;
            }
        }
        // Reached when every output slot holds another item or lacks room for the whole stack.
        return false;
    }

    public boolean isBartering() {
        return this.barteringProgress > 0;
    }

    /**
     * Scales the remaining ticks against the configured cooldown, giving 0 to 13 for progress
     * between 0 and the cooldown. With a cooldown of 200 and 50 ticks left it returns 50 * 13 /
     * 200 = 3.25; the multiplication is done in int and the division in double.
     */
    public double getBarteringProgress() {
        return this.barteringProgress * 13 / (double) PickablePiglins.CONFIG.BarterCooldown;
    }

    /**
     * Restores the full configured cooldown.
     */
    protected void resetCooldown() {
        this.barteringProgress = PickablePiglins.CONFIG.BarterCooldown;
    }

    /**
     * Both checks read getEntityCount, so they follow piglinCount rather than the entity fields.
     */
    private boolean hasMaxPiglins() {
        return getEntityCount() == 4;
    }

    public boolean hasNoPiglins() {
        return getEntityCount() == 0;
    }

    /**
     * Reads the first getEntityCount() piglin fields; one the cache could not rebuild is null and
     * matches nothing.
     */
    private boolean foundPiglin(UUID piglinUUID) {
        return switch (getEntityCount()) {
            case 1 -> piglinA != null && piglinA.method_5667().equals(piglinUUID);
            case 2 -> piglinA != null && piglinA.method_5667().equals(piglinUUID) || piglinB != null && piglinB.method_5667().equals(piglinUUID);
            case 3 -> piglinA != null && piglinA.method_5667().equals(piglinUUID)
                    || piglinB != null && piglinB.method_5667().equals(piglinUUID)
                    || piglinC != null && piglinC.method_5667().equals(piglinUUID);
            case 4 -> piglinA != null && piglinA.method_5667().equals(piglinUUID)
                    || piglinB != null && piglinB.method_5667().equals(piglinUUID)
                    || piglinC != null && piglinC.method_5667().equals(piglinUUID)
                    || piglinD != null && piglinD.method_5667().equals(piglinUUID);
            default -> false;
        };
    }

    @Nullable
    @Environment(EnvType.CLIENT)
    public class_4836 getPiglinRenderer(int index) {
        // The index runs 1 to 4 for slots A to D, and any other index returns null. A cached field
        // is returned directly; otherwise the lookup result, null included, is stored, so a miss
        // is retried on the next call.
        if(index == 1) {
            if(piglinA != null) return this.piglinA;
            piglinA = getRendererFromStack(piglinStackA);
            return piglinA;
        } else if(index == 2) {
            if(piglinB != null) return this.piglinB;
            piglinB = getRendererFromStack(piglinStackB);
            return piglinB;
        }else if(index == 3) {
            if(piglinC != null) return this.piglinC;
            piglinC = getRendererFromStack(piglinStackC);
            return piglinC;
        }else if(index == 4) {
            if(piglinD != null) return this.piglinD;
            piglinD = getRendererFromStack(piglinStackD);
            return piglinD;
        } else {
            return null;
        }
    }

    @Nullable
    @Environment(EnvType.CLIENT)
    private class_4836 getRendererFromStack(class_1799 stack) {
        if(field_11863 == null) return null;

        class_4836 piglinEntity = PickablePiglins.CACHE.getEntity(stack, field_11863);
        // When the cache has no entity, its saved data is checked for a UUID so the server can be
        // asked for an update. This call still returns null, and a later call retries while the
        // field stays null.
        if(piglinEntity == null) {
            //try cache data
            EntityDataComponent data = PickablePiglins.CACHE.getData(stack, field_11863);
            if(data == null) return null;
            
            class_2487 tag = data.getTag();
            if(tag.method_25928("UUID")) {
                //request an update from the server
                RequestUpdatePacket.Client.sendToServer(tag.method_25926("UUID"));
            }
            return null;
        } else {
            return piglinEntity;
        }
    }

    @Override
    public void method_11014(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11014(compoundTag, provider);

        if(compoundTag == null) return;

        // A tag without bartering keeps the current progress.
        if(compoundTag.method_10545("bartering"))
            barteringProgress = compoundTag.method_10550("bartering");

        // All slots are cleared before reading, so slots absent from the tag end up empty and
        // piglinCount counts only stacks that are read back.
        piglinCount = 0;
        piglinStackA = class_1799.field_8037;
        piglinStackB = class_1799.field_8037;
        piglinStackC = class_1799.field_8037;
        piglinStackD = class_1799.field_8037;
        piglinA = null;
        piglinB = null;
        piglinC = null;
        piglinD = null;

        //old version fix
        if(compoundTag.method_10545("barter_version")) {
            // Moves a barter_version value to version, so the check below treats both keys the
            // same.
            compoundTag.method_10569("version", compoundTag.method_10550("barter_version"));
            compoundTag.method_10551("barter_version");
        }

        //version control
        if(!compoundTag.method_10545("version") || compoundTag.method_10550("version") != Alexandria.VERSION) {
            if(compoundTag.method_10545("piglins")) {
                //older save update
                class_2499 listTag = compoundTag.method_10554("piglins", 10);
                // List position gives the slot, 0 to 3 for A to D. Entries past the fourth and
                // entries that are not compounds are skipped, and each stack that comes back
                // non-empty adds one to the count.
                for(int i = 0, listTagSize = listTag.size(); i < listTagSize; ++i) {
                    class_2520 entry = listTag.method_10534(i);
                    if(entry instanceof class_2487 piglinTag) {
                        if(i == 0) {
                            piglinStackA = PickablePiglins.CACHE.recreateItemStack(piglinTag, provider, field_11863);
                            piglinA = PickablePiglins.CACHE.getEntity(piglinStackA, field_11863);
                            if (!piglinStackA.method_7960()) piglinCount = Math.min(piglinCount + 1, 4);
                        } else if(i == 1) {
                            piglinStackB = PickablePiglins.CACHE.recreateItemStack(piglinTag, provider, field_11863);
                            piglinB = PickablePiglins.CACHE.getEntity(piglinStackB, field_11863);
                            if (!piglinStackB.method_7960()) piglinCount = Math.min(piglinCount + 1, 4);
                        } else if(i == 2) {
                            piglinStackC = PickablePiglins.CACHE.recreateItemStack(piglinTag, provider, field_11863);
                            piglinC = PickablePiglins.CACHE.getEntity(piglinStackC, field_11863);
                            if (!piglinStackC.method_7960()) piglinCount = Math.min(piglinCount + 1, 4);
                        } else if(i == 3) {
                            piglinStackD = PickablePiglins.CACHE.recreateItemStack(piglinTag, provider, field_11863);
                            piglinD = PickablePiglins.CACHE.getEntity(piglinStackD, field_11863);
                            if (!piglinStackD.method_7960()) piglinCount = Math.min(piglinCount + 1, 4);
                        }
                    }
                }
            }
            return;
        }

        // Each key is read on its own; a key whose stack is recreated empty leaves its slot empty
        // and adds nothing to piglinCount.
        if(compoundTag.method_10545(piglinKeyA)) {
            piglinStackA = PickablePiglins.CACHE.recreateItemStack(compoundTag.method_10562(piglinKeyA), provider, field_11863);
            piglinA = PickablePiglins.CACHE.getEntity(piglinStackA, field_11863);
            if (!piglinStackA.method_7960()) piglinCount = Math.min(piglinCount + 1, 4);
        }

        if(compoundTag.method_10545(piglinKeyB)) {
            piglinStackB = PickablePiglins.CACHE.recreateItemStack(compoundTag.method_10562(piglinKeyB), provider, field_11863);
            piglinB = PickablePiglins.CACHE.getEntity(piglinStackB, field_11863);
            if (!piglinStackB.method_7960()) piglinCount = Math.min(piglinCount + 1, 4);
        }

        if(compoundTag.method_10545(piglinKeyC)) {
            piglinStackC = PickablePiglins.CACHE.recreateItemStack(compoundTag.method_10562(piglinKeyC), provider, field_11863);
            piglinC = PickablePiglins.CACHE.getEntity(piglinStackC, field_11863);
            if (!piglinStackC.method_7960()) piglinCount = Math.min(piglinCount + 1, 4);
        }

        if(compoundTag.method_10545(piglinKeyD)) {
            piglinStackD = PickablePiglins.CACHE.recreateItemStack(compoundTag.method_10562(piglinKeyD), provider, field_11863);
            piglinD = PickablePiglins.CACHE.getEntity(piglinStackD, field_11863);
            if (!piglinStackD.method_7960()) piglinCount = Math.min(piglinCount + 1, 4);
        }
    }

    @Override
    public void method_11007(class_2487 compoundTag, class_7225.class_7874 provider) {
        super.method_11007(compoundTag, provider);
        // When the input slot is empty, the full cooldown is saved instead of the current
        // progress, so a reloaded block starts a fresh cycle.
        if(items.get(0).method_7960())
            compoundTag.method_10569("bartering", PickablePiglins.CONFIG.BarterCooldown);
        else
            compoundTag.method_10569("bartering", barteringProgress);
        // Only occupied slots are written, which matches loading, where a missing key leaves its
        // slot empty.
        if(!piglinStackA.method_7960()) compoundTag.method_10566(piglinKeyA, piglinStackA.method_57358(provider));
        if(!piglinStackB.method_7960()) compoundTag.method_10566(piglinKeyB, piglinStackB.method_57358(provider));
        if(!piglinStackC.method_7960()) compoundTag.method_10566(piglinKeyC, piglinStackC.method_57358(provider));
        if(!piglinStackD.method_7960()) compoundTag.method_10566(piglinKeyD, piglinStackD.method_57358(provider));
    }

    @Nullable
    @Override
    public class_1703 createMenu(int id, class_1661 inventory, class_1657 player) {
        return new BarterContainer(id, this.field_11863, this.field_11867, player.method_31548(), player);
    }
}
