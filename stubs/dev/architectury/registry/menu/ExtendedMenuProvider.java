// Stand-in for Architectury's ExtendedMenuProvider, written for this project: a menu opener that
// sends extra data to the client.
package dev.architectury.registry.menu;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_9129;

public interface ExtendedMenuProvider {
    void saveExtraData(class_9129 buf);

    class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);

    class_2561 method_5476();
}
