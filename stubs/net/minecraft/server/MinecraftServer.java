// Stand-in for Minecraft's dedicated server: one flat world with a player and four mobs, ticked
// and reported. Start it through net.fabricmc.loader.Loader, which loads the mod first.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.*;

/**
 * Minecraft's real server class is abstract, builds its worlds while starting up and is launched
 * from a separate main class; this one is concrete, makes its single world at construction and
 * runs the whole simulation from its own main.
 */
public class MinecraftServer {
  public final class_3218 world = new class_3218(this);

  public class_1928 method_3767() { return world.method_64395(); }

  /** Arguments: NAME=VALUE game rules, a tick count (200 if none), --client. */
  @SuppressWarnings("unchecked")
  public static void main(String[] args) {
    class_3218 world = new MinecraftServer().world;
    int ticks = 200;
    for (String arg : args) {
      int eq = arg.indexOf('=');
      if (eq > 0) System.out.println(world.method_64395().set(arg.substring(0, eq), arg.substring(eq + 1)));
      else if (arg.matches("\\d+")) ticks = Integer.parseInt(arg);
    }
    Map<class_1297, String> names = new LinkedHashMap<>();
    class_3222 player = world.spawn(new class_3222(world) {
      @Override
      public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        System.out.printf("tick %d: %s hits the player for %.2f%n", world.method_8510(), names.get(source.attacker()), amount);
        return super.method_64397(world, source, amount);
      }
    }, 0, 64, 0);
    names.put(player, "the player");
    class_1299 size = new class_1299<>(0.6f, 1.95f);
    names.put(world.spawn(new class_1314(size, world), 8, 64, 0), "the mob");
    names.put(world.spawn(new class_1646(size, world), 0, 64, 8), "the villager");
    names.put(world.spawn(new class_1588(size, world), -8, 64, 0), "the monster");
    names.put(world.spawn(new class_1314(size, world), 0, 64, -20), "the far mob");
    // Villagers lack attack damage.
    for (class_1297 e : names.keySet()) {
      if (e instanceof class_1308 mob && !(mob instanceof class_1646)) mob.attributes.put(class_5134.field_23721, 4.0);
    }
    Map<class_1297, Object> targets = new LinkedHashMap<>();
    for (int t = 0; t < ticks; t++) {
      float health = player.health;
      world.tick();
      class_243 v = player.method_18798();
      if (health != player.health) System.out.printf("  health %.2f, velocity (%.2f, %.2f, %.2f)%n", player.health, v.x(), v.y(), v.z());
      for (class_1297 e : world.entities) {
        if (e instanceof class_1308 mob && targets.put(mob, mob.method_5968()) != mob.method_5968()) {
          System.out.printf("tick %d: %s targets %s%n", world.method_8510(), names.get(mob), names.getOrDefault(mob.method_5968(), "nothing"));
        }
      }
    }
    names.forEach((e, name) -> System.out.printf("%s ends at (%.2f, %.2f, %.2f)%n", name, e.x, e.y, e.z));
  }
}
