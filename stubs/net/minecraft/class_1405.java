// Stand-in for Minecraft's target goal: keeps the mob's target while it lives.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
  protected final class_1308 field_6660;

  // Sight and reachability checks are not modelled: the world has no blocks.
  public class_1405(class_1308 mob, boolean checkVisibility, boolean checkCanNavigate) {
    this.field_6660 = mob;
  }

  protected double method_6326() { return field_6660.method_45325(class_5134.field_23717); }

  @Override
  public boolean method_6266() {
    class_1309 target = field_6660.method_5968();
    return target != null && target.method_5805();
  }

  @Override
  public void method_6270() { field_6660.method_5980(null); }
}
