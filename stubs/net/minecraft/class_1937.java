// Stand-in for Minecraft's world: a flat, empty space that holds entities and counts time.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
  public final List<class_1297> entities = new ArrayList<>();
  public final MinecraftServer server;
  final class_8109 damageSources = new class_8109();
  private long time;

  protected class_1937(MinecraftServer server) {
    this.server = server;
  }

  public long method_8510() { return time; }

  public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
    return entities.stream().filter(type::isInstance).map(type::cast)
        .filter(e -> box.intersects(e.method_5829()) && predicate.test(e)).toList();
  }

  public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
    entity.x = x;
    entity.y = y;
    entity.z = z;
    entities.add(entity);
    return entity;
  }

  public void tick() {
    time++;
    // Dead entities stay in the list and keep ticking; Minecraft removes them.
    List.copyOf(entities).forEach(class_1297::tick);
  }
}
