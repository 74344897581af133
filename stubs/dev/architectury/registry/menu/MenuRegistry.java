// Stand-in for Architectury's MenuRegistry, written for this project: extended menu types, screen
// factories, and opening a menu on the server and, for a local client, its screen.
package dev.architectury.registry.menu;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_437;
import net.minecraft.class_9129;

public final class MenuRegistry {
    private static final Map<class_3917<?>, ScreenFactory<?, ?>> SCREEN_FACTORIES = new HashMap<>();

    public static <T extends class_1703> class_3917<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        return new class_3917<>(factory::create);
    }

    public static <H extends class_1703, S extends class_437> void registerScreenFactory(class_3917<? extends H> type, ScreenFactory<H, S> factory) {
        SCREEN_FACTORIES.put(type, factory);
    }

    /** Opens the menu for the player; a local client rebuilds it from the extra data and shows its screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openExtendedMenu(class_3222 player, ExtendedMenuProvider provider) {
        class_1703 menu = provider.createMenu(player.nextSyncId(), player.method_31548(), player);
        player.openHandledScreen(menu);
        class_310 client = player.getClient();
        // Without a local client, saveExtraData is never called here. Architectury writes the
        // extra data to send it to the client.
        if (client == null) return;
        class_9129 buf = new class_9129(Unpooled.buffer());
        provider.saveExtraData(buf);
        class_1703 clientMenu = menu.getType().create(menu.syncId, client.field_1724.method_31548(), buf);
        client.field_1724.currentScreenHandler = clientMenu;
        ScreenFactory factory = SCREEN_FACTORIES.get(menu.getType());
        if (factory != null) client.setScreen(factory.create(clientMenu, client.field_1724.method_31548(), provider.method_5476()));
    }

    public interface ExtendedMenuTypeFactory<T extends class_1703> {
        T create(int syncId, class_1661 inventory, class_9129 buf);
    }

    public interface ScreenFactory<H extends class_1703, S extends class_437> {
        S create(H menu, class_1661 inventory, class_2561 title);
    }
}
