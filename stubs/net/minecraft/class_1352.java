// Stand-in for Minecraft's goal: the contract that the goal selector runs.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
  private EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

  public abstract boolean method_6264();

  public boolean method_6266() { return method_6264(); }
  public void method_6269() {}
  public void method_6270() {}
  public boolean method_38846() { return false; }
  public void method_6268() {}
  public void method_6265(EnumSet<class_4134> controls) { this.controls = controls; }

  /** A goal that is not ticked every tick waits half as many of its ticks. */
  protected int method_38847(int ticks) { return method_38846() ? ticks : method_38848(ticks); }
  protected static int method_38848(int ticks) { return (ticks + 1) / 2; }
  protected static class_3218 method_64451(class_1297 entity) { return (class_3218) entity.method_37908(); }
  public enum class_4134 { field_18405, field_18406, field_18408 }
}
