// Stand-in for Fabric Loader's ClientModInitializer (the "client" entrypoint), written for this
// project.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
