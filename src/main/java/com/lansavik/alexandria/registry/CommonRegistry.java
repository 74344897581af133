/*
 * Declares the library's registry entries under the alexandria namespace: one creative tab and the
 * entity_data component type, whose saved and network forms come from EntityDataComponent's two
 * codecs. register() must run before either supplier is read, and the mod initializer calls it
 * first.
 */
package com.lansavik.alexandria.registry;

import com.lansavik.alexandria.data.EntityDataComponent;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;
import net.minecraft.class_9331;

public class CommonRegistry {
    private static final DeferredRegister<class_1761> TABS = DeferredRegister.create("alexandria", class_7924.field_44688);
    private static final DeferredRegister<class_9331<?>> DATA_COMPONENT_TYPES = DeferredRegister.create("alexandria", class_7924.field_49659);

    /**
     * The creative tab of the items built on this library; its icon is the first item in it.
     */
    public static final RegistrySupplier<class_1761> TAB = TABS.register("tab", () -> CreativeTabRegistry.create(class_2561.method_43471("itemGroup.alexandria.tab"),
            () -> CommonRegistry.TAB.get().method_47313().stream().findFirst().orElse(class_1799.field_8037)));
    /**
     * Stacks carry their held entity's data under this component; the saved form keeps the version
     * under VERSION inside the tag, the network form writes the tag and then the int.
     */
    public static final RegistrySupplier<class_9331<EntityDataComponent>> ENTITY_DATA_COMPONENT = DATA_COMPONENT_TYPES.register("entity_data",
            () -> class_9331.<EntityDataComponent>method_57873().method_57881(EntityDataComponent.CODEC).method_57882(EntityDataComponent.STREAM_CODEC).method_57880());

    public static void register() {
        TABS.register();
        DATA_COMPONENT_TYPES.register();
    }
}
