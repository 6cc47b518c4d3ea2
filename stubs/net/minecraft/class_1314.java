// Stand-in for Minecraft's path-aware mob.
package net.minecraft;

public class class_1314 extends class_1308 {
  public class_1314(class_1299<? extends class_1314> type, class_1937 world) {
    super(type, world);
  }

  /** No home area holds this stand-in's mobs, so every position is in range. */
  public boolean method_18407(class_2338 pos) { return true; }
}
