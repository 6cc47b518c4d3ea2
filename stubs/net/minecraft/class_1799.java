// Stand-in for Minecraft's item stack: an item that does not wear down.
package net.minecraft;

public class class_1799 {
  private final class_1792 item;

  public class_1799(class_1792 item) {
    this.item = item;
  }

  public class_1792 method_7909() { return item; }
  public void method_7979(class_1309 target, class_1309 attacker) {}
}
