// Stand-in for Fabric Loader's ModInitializer (the "main" entrypoint), written for this project.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
