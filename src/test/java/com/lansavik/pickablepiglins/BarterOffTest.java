/*
 * Starts the mods with the BarterBlock option off and checks that nothing is registered as
 * pickablepiglins:piglin_barter in any of four registries, so both mods start without the barter
 * block.
 */
package com.lansavik.pickablepiglins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BarterOffTest {
    @TempDir
    static Path dir;

    @Test
    void withoutTheBarterBlockBothStartsRunAndNoBarterBlockExists() throws Exception {
        TestGame.startMods(dir, "{ \"BarterBlock\": false }");
        class_2960 id = class_2960.method_60655("pickablepiglins", "piglin_barter");
        assertNull(class_2378.get(class_7924.field_41254).get(id));
        assertNull(class_2378.get(class_7924.field_41197).get(id));
        assertNull(class_2378.get(class_7924.field_41255).get(id));
        assertNull(class_2378.get(class_7924.field_41207).get(id));
        // The piglin item is still registered as pickablepiglins:piglin, so only the barter parts
        // are left out.
        assertEquals(PPRegistry.PIGLIN_ITEM.get(), class_2378.get(class_7924.field_41197).get(class_2960.method_60655("pickablepiglins", "piglin")));
    }
}
