// Stand-in for Fabric Loader's main entrypoint type: the game calls onInitialize at start.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
