// Stand-in for Minecraft's mob: goal and target selectors, a target, navigation, look and sight.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
  protected final class_1355 field_6201 = new class_1355();
  protected final class_1355 field_6185 = new class_1355();
  private final class_1408 navigation = new class_1408(this);
  private final class_1333 lookControl = new class_1333(this);
  private final class_1413 visibility = new class_1413(this);
  private final class_1799 mainHand = new class_1799(new class_1792());
  private class_1309 target;
  public boolean attacking;
  private int age;

  protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
    super(type, world);
  }

  public class_1309 method_5968() { return target; }
  public void method_5980(class_1309 target) { this.target = target; }
  public void method_19540(boolean attacking) { this.attacking = attacking; }
  public class_1408 method_5942() { return navigation; }
  public class_1333 method_5988() { return lookControl; }
  public class_1413 method_5985() { return visibility; }
  public class_1799 method_59958() { return mainHand; }

  /** The target's box touches this box grown by 0.8 sideways. */
  public boolean method_42150(class_1309 target) {
    return method_5829().method_1009(0.8, 0, 0.8).intersects(target.method_5829());
  }

  /** Goals start and stop on every other tick. */
  @Override
  public void tick() {
    boolean full = age++ % 2 == 0;
    field_6185.tick(full);
    field_6201.tick(full);
    navigation.tick();
    super.tick();
  }
}
