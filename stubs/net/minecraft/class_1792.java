// Stand-in for Minecraft's item: a plain item has no damage source or bonus damage of its own.
package net.minecraft;

public class class_1792 {
  public class_1282 method_64193(class_1309 attacker) { return null; }
  public float method_58403(class_1297 target, float damage, class_1282 source) { return 0; }
}
