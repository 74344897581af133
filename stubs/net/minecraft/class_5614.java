// Stand-in for the host game's BlockEntityRendererFactory (class_5614), written for this project.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /** Context: carries nothing here. */
    class class_5615 {
    }
}
