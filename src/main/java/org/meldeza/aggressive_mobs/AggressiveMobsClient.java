/*
 * Client-only entry point whose initializer is empty, so the client adds nothing at startup.
 */
package org.meldeza.aggressive_mobs;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AggressiveMobsClient implements ClientModInitializer {
  @Override
  public void onInitializeClient() {
  }
}
