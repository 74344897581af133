// Stand-in for the host game's Item (class_1792), written for this project.
package net.minecraft;

import dev.architectury.registry.registries.RegistrySupplier;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int getMaxCount() {
        return settings.maxCount;
    }

    public RegistrySupplier<class_1761> getTab() {
        return settings.tab;
    }

    /** Using the item on a block; plain items do nothing. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_2561 getName() {
        class_2960 id = class_2378.get(class_7924.field_41197).getId(this);
        return class_2561.method_43471("item." + id.getNamespace() + "." + id.getPath());
    }

    @Override
    public String toString() {
        return String.valueOf(class_2378.get(class_7924.field_41197).getId(this));
    }

    public static class class_1793 {
        private int maxCount = 64;
        private RegistrySupplier<class_1761> tab;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** Architectury's way of listing the item in a creative tab. */
        public class_1793 arch$tab(RegistrySupplier<class_1761> tab) {
            this.tab = tab;
            return this;
        }
    }
}
