// Stand-in for the host game's StateManager (class_2689), written for this project: only its
// builder, which collects the properties a block declares.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689 {
    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // Duplicates are kept here; the game throws.
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
