// Stand-in for Fabric API's game rule factory: each type makes a world's rule at its default.
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.Supplier;

import net.minecraft.class_1928;

public final class GameRuleFactory {
  public static Supplier<class_1928.class_4310> createBooleanRule(boolean value) {
    return () -> new class_1928.class_4310(value);
  }

  public static Supplier<class_1928.class_4312> createIntRule(int value, int minimum) {
    return () -> new class_1928.class_4312(value, minimum);
  }
}
