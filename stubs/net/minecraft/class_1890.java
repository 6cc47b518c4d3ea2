// Stand-in for Minecraft's enchantment helper: there are no enchantments, so values pass through.
package net.minecraft;

public class class_1890 {
  public static float method_60120(class_3218 world, class_1799 stack, class_1297 target, class_1282 source, float damage) { return damage; }
  public static float method_60175(class_3218 world, class_1799 stack, class_1297 target, class_1282 source, float knockback) { return knockback; }
  public static void method_60107(class_3218 world, class_1297 target, class_1282 source) {}
}
