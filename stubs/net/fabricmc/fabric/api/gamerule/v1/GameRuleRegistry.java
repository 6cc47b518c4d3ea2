// Stand-in for Fabric API's game rule registry: adds the rule to every world made after it.
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.Supplier;

import net.minecraft.class_1928;

public final class GameRuleRegistry {
  public static <T extends class_1928.class_4315> class_1928.class_4313<T> register(String name, class_1928.class_5198 category, Supplier<T> type) {
    return class_1928.register(name, category, type);
  }
}
