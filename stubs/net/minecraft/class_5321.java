// Stand-in for the host game's RegistryKey (class_5321), written for this project.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 id) {
    public static <T> class_5321<T> of(String registry, String id) {
        return new class_5321<>(class_2960.method_60654(registry), class_2960.method_60654(id));
    }
}
