// Stand-in for Minecraft's living entity: health, attributes, damage and knockback.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
  public float health = 20;
  public final Map<class_1320, Double> attributes = new HashMap<>(Map.of(class_5134.field_23717, 16.0, class_5134.field_23719, 0.25));
  public class_1268 swingingHand;
  public class_1297 lastAttacked;

  protected class_1309(class_1299<?> type, class_1937 world) {
    super(type, world);
  }

  /** Throws when the entity lacks the attribute. */
  public double method_45325(class_1320 attribute) {
    Double value = attributes.get(attribute);
    if (value == null) throw new IllegalArgumentException("No such attribute on " + this);
    return value;
  }

  public boolean method_5805() { return health > 0; }

  public boolean method_64397(class_3218 world, class_1282 source, float amount) {
    // There is no armor and no invulnerability after a hit, as Minecraft's living entities have,
    // so each call on a living entity takes the full amount.
    if (!method_5805()) return false;
    health = Math.max(0, health - amount);
    return true;
  }

  /** Sets the horizontal velocity to strength against (x, z). */
  public void method_6005(double strength, double x, double z) {
    double length = Math.sqrt(x * x + z * z);
    if (strength <= 0 || length == 0) return;
    velocity = new class_243(-x / length * strength, velocity.y(), -z / length * strength);
  }

  public void method_6104(class_1268 hand) { swingingHand = hand; }
  public void method_6114(class_1297 target) { lastAttacked = target; }
}
