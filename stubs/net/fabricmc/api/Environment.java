// Stand-in for Fabric Loader's environment marker; this loader strips nothing.
package net.fabricmc.api;

public @interface Environment {
  EnvType value();
}
