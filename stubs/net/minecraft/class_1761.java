// Stand-in for the host game's ItemGroup (class_1761, a creative tab), written for this project.
package net.minecraft;

import java.util.Collection;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 title;
    private final Supplier<class_1799> icon;

    public class_1761(class_2561 title, Supplier<class_1799> icon) {
        this.title = title;
        this.icon = icon;
    }

    public class_2561 method_7737() {
        return title;
    }

    public class_1799 method_7747() {
        // Calls the supplier on every call, unlike the game, which keeps the first icon it got.
        return icon.get();
    }

    /** The stacks shown in the tab: every registered item that names this tab. */
    public Collection<class_1799> method_47313() {
        return class_2378.get(class_7924.field_41197).entries().values().stream()
                .filter(item -> item.getTab() != null && item.getTab().isPresent() && item.getTab().get() == this)
                .map(class_1799::new).toList();
    }
}
