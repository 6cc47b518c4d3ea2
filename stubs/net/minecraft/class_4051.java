// Stand-in for Minecraft's target predicate: a base max distance and an entity predicate.
package net.minecraft;

public class class_4051 {
  private double baseMaxDistance = -1;
  private class_10254 predicate;

  public static class_4051 method_36625() { return new class_4051(); }

  public class_4051 method_18418(double distance) {
    baseMaxDistance = distance;
    return this;
  }

  public class_4051 method_18420(class_10254 predicate) {
    this.predicate = predicate;
    return this;
  }

  /** A living target, not the tester, a spectator or in creative, within the distance. */
  public boolean method_18419(class_3218 world, class_1309 tester, class_1309 target) {
    if (target == tester || !target.method_5805() || !class_1301.field_6156.test(target)) return false;
    if (baseMaxDistance >= 0 && tester.method_5858(target) > baseMaxDistance * baseMaxDistance) return false;
    return predicate == null || predicate.test(target, world);
  }

  public interface class_10254 {
    boolean test(class_1309 target, class_3218 world);
  }
}
