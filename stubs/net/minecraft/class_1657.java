// Stand-in for Minecraft's player: a living entity that may be a spectator or in creative mode.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
  public boolean spectator, creative;

  protected class_1657(class_1299<?> type, class_1937 world) {
    super(type, world);
  }

  public boolean method_7325() { return spectator; }
  public boolean method_68878() { return creative; }
}
