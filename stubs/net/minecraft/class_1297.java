// Stand-in for Minecraft's entity: a position, box, yaw, velocity and random in a world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
  private static long seeds;
  protected final class_1299<?> type;
  protected final class_1937 world;
  /**
   * Seeds count up from 0 in creation order, so runs repeat; Minecraft seeds entity randoms
   * unpredictably.
   */
  private final class_5819 random = new class_5819(seeds++);
  public double x, y, z;
  public float yaw;
  protected class_243 velocity = new class_243(0, 0, 0);

  protected class_1297(class_1299<?> type, class_1937 world) {
    this.type = type;
    this.world = world;
  }

  public class_1937 method_37908() { return world; }
  public MinecraftServer method_5682() { return world.server; }
  public class_8109 method_48923() { return world.damageSources; }
  public class_5819 method_59922() { return random; }
  public double method_23317() { return x; }
  public double method_23318() { return y; }
  public double method_23321() { return z; }
  public double method_23320() { return y + type.height() * 0.85; }

  public class_2338 method_24515() {
    return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
  }

  public class_238 method_5829() {
    double w = type.width() / 2;
    return new class_238(x - w, y, z - w, x + w, y + type.height(), z + w);
  }

  public double method_5649(double x, double y, double z) {
    double dx = this.x - x, dy = this.y - y, dz = this.z - z;
    return dx * dx + dy * dy + dz * dz;
  }

  public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
  public float method_36454() { return yaw; }
  public class_243 method_18798() { return velocity; }
  public void method_18799(class_243 velocity) { this.velocity = velocity; }

  public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

  /** Moves by the velocity, which then halves. */
  public void tick() {
    // No gravity, friction or collision apply, unlike Minecraft's entities.
    x += velocity.x();
    y += velocity.y();
    z += velocity.z();
    velocity = velocity.method_18805(0.5, 0.5, 0.5);
  }
}
