// Stand-in for Minecraft's server world: game rules and the closest-target searches.
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
  private final class_1928 gameRules = new class_1928();

  public class_3218(MinecraftServer server) {
    super(server);
  }

  public class_1928 method_64395() { return gameRules; }

  public class_1657 method_64389(class_4051 predicate, class_1309 tester, double x, double y, double z) {
    List<class_1657> players = entities.stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
    return method_64393(players, predicate, tester, x, y, z);
  }

  /** The candidate nearest to (x, y, z) that the predicate accepts, or null. */
  public <T extends class_1309> T method_64393(List<? extends T> candidates, class_4051 predicate, class_1309 tester, double x, double y, double z) {
    T closest = null;
    for (T candidate : candidates) {
      if (predicate.method_18419(this, tester, candidate)
          && (closest == null || candidate.method_5649(x, y, z) < closest.method_5649(x, y, z))) closest = candidate;
    }
    return closest;
  }
}
