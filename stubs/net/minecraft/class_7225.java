// Stand-in for the host game's RegistryWrapper (class_7225), written for this project. The lookup
// is passed through saving and loading; the stand-in registries are global, so it holds nothing.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
        class_7874 INSTANCE = new class_7874() {
        };
    }
}
