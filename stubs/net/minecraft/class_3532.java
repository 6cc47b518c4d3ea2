// Stand-in for Minecraft's math helper.
package net.minecraft;

public class class_3532 {
  public static float method_15374(float radians) { return (float) Math.sin(radians); }
  public static float method_15362(float radians) { return (float) Math.cos(radians); }
}
