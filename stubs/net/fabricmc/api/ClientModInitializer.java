// Stand-in for Fabric Loader's client entrypoint type: the game calls onInitializeClient at start.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
