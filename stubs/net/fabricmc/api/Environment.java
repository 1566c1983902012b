// Stand-in for Fabric Loader's side marker; the stand-in game reads nothing from it.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
