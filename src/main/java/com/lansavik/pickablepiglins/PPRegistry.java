/*
 * Holds the deferred registers for the "pickablepiglins" namespace and the suppliers for every
 * entry the mod adds. Each static field queues its entry on a register while the class
 * initializes, and register() later submits the five registers. The barter block, its item, block
 * entity and menu depend on PickablePiglins.CONFIG.BarterBlock and are null when it is off, so
 * callers must check the same flag before calling get(). The barter suppliers call BARTER.get()
 * inside their lambdas, so the block is only looked up once those suppliers run.
 */
package com.lansavik.pickablepiglins;

import com.lansavik.alexandria.registry.CommonRegistry;
import com.lansavik.pickablepiglins.blocks.BarterBlock;
import com.lansavik.pickablepiglins.blocks.BarterBlockEntity;
import com.lansavik.pickablepiglins.containers.BarterContainer;
import com.lansavik.pickablepiglins.data.PiglinDataComponent;
import com.lansavik.pickablepiglins.items.PiglinItem;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_3620;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7924;
import net.minecraft.class_9331;

public class PPRegistry {
    /**
     * The registers are declared above the entries because static fields initialize in text order,
     * and createItem and the other helpers would otherwise find a null register.
     */
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("pickablepiglins", class_7924.field_41197);
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("pickablepiglins", class_7924.field_41254);
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create("pickablepiglins", class_7924.field_41255);
    public static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("pickablepiglins", class_7924.field_41207);
    public static final DeferredRegister<class_9331<?>> DATA_COMPONENT_TYPES = DeferredRegister.create("pickablepiglins", class_7924.field_49659);

    /**
     * The component type is built with both PiglinDataComponent codecs, CODEC and STREAM_CODEC,
     * and is registered on its own register rather than through createComponent.
     */
    public static final RegistrySupplier<class_9331<PiglinDataComponent>> PIGLIN_DATA_COMPONENT = DATA_COMPONENT_TYPES.register("piglin_custom_data", () -> class_9331.<PiglinDataComponent>method_57873().method_57881(PiglinDataComponent.CODEC).method_57882(PiglinDataComponent.STREAM_CODEC).method_57880());

    /**
     * Unlike the barter entries, the piglin item is registered whatever the config says, so
     * PIGLIN_ITEM is never null.
     */
    public static final RegistrySupplier<class_1792> PIGLIN_ITEM = createItem("piglin", () -> new PiglinItem(new class_1792.class_1793().method_7889(1)));
    // The barter block, its item, block entity and menu only exist when enabled in the config
    public static final RegistrySupplier<class_2248> BARTER = !PickablePiglins.CONFIG.BarterBlock ? null : createBlock("piglin_barter", () -> new BarterBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16009).method_9629(1.0f, 1200.0f).method_9631(state -> 0).method_22488()));
    /**
     * BARTER.get() sits inside the supplier because BARTER is only resolved after the block
     * register is submitted; calling it here while the field initializes would fail. The item is
     * placed in the shared CommonRegistry.TAB.
     */
    public static final RegistrySupplier<class_1792> BARTER_BLOCK_ITEM = !PickablePiglins.CONFIG.BarterBlock ? null : createItem("piglin_barter", () -> new class_1747(BARTER.get(), new class_1792.class_1793().arch$tab(CommonRegistry.TAB)));
    public static final RegistrySupplier<class_2591<BarterBlockEntity>> BARTER_BLOCKENTITY = !PickablePiglins.CONFIG.BarterBlock ? null : createBlockEntity("piglin_barter", () -> class_2591.class_2592.method_20528(BarterBlockEntity::new, BARTER.get()).method_11034(null));
    /**
     * The client-side factory reads one value from the extra buffer sent with openExtendedMenu,
     * then hands it to BarterContainer with the player's level, the inventory and the player.
     * Whatever the server writes into that buffer must match this read.
     */
    public static final RegistrySupplier<class_3917<BarterContainer>> BARTER_MENU = !PickablePiglins.CONFIG.BarterBlock ? null : createMenu("piglin_barter", () -> MenuRegistry.ofExtended((id, inventory, buffer) -> new BarterContainer(id, inventory.field_7546.method_37908(), buffer.method_10811(), inventory, inventory.field_7546)));

    /**
     * BLOCKS is submitted first, so the barter block can be resolved when the block entity and
     * item suppliers call BARTER.get().
     */
    public static void register() {
        BLOCKS.register();
        BLOCK_ENTITIES.register();
        ITEMS.register();
        MENUS.register();
        DATA_COMPONENT_TYPES.register();
    }

    /**
     * These helpers return suppliers whose get() only succeeds after register() has submitted the
     * matching register.
     */
    private static RegistrySupplier<class_1792> createItem(String id, Supplier<class_1792> itemSupplier) {
        return ITEMS.register(id, itemSupplier);
    }

    private static RegistrySupplier<class_2248> createBlock(String id, Supplier<class_2248> blockSupplier) {
        return BLOCKS.register(id, blockSupplier);
    }

    private static <T extends class_2591<?>> RegistrySupplier<T> createBlockEntity(String id, Supplier<T> blockEntitySupplier) {
        return BLOCK_ENTITIES.register(id, blockEntitySupplier);
    }

    private static <T extends class_3917<?>> RegistrySupplier<T> createMenu(String id, Supplier<T> menuSupplier) {
        return MENUS.register(id, menuSupplier);
    }

    private static <T> RegistrySupplier<class_9331<T>> createComponent(String id, Supplier<class_9331<T>> dataSupplier) {
        return DATA_COMPONENT_TYPES.register(id, dataSupplier);
    }
}
