// Stand-in for Minecraft's navigation: a straight path, walked at speed x movement speed a tick.
package net.minecraft;

public class class_1408 {
  private final class_1308 mob;
  private class_11 path;
  private double speed;

  public class_1408(class_1308 mob) {
    this.mob = mob;
  }

  public class_11 method_6349(class_1297 entity, int distance) {
    // This is never null here, while Minecraft's navigation returns null where it finds no path.
    return new class_11(entity.x, entity.y, entity.z, distance);
  }

  public boolean method_6334(class_11 path, double speed) {
    this.path = path;
    this.speed = speed;
    return path != null;
  }

  public boolean method_6335(class_1297 entity, double speed) {
    return method_6334(method_6349(entity, 0), speed);
  }

  public boolean method_23966() { return path != null; }
  public void method_6340() { path = null; }

  public void tick() {
    if (path == null) return;
    double dx = path.x() - mob.x, dz = path.z() - mob.z, d = Math.sqrt(dx * dx + dz * dz);
    double step = Math.min(speed * mob.method_45325(class_5134.field_23719), d - path.distance());
    if (step > 0) {
      mob.x += dx / d * step;
      mob.z += dz / d * step;
    }
    if (step >= d - path.distance()) path = null;
  }
}
