/*
 * Lets a goal make a mob perform one melee hit on a target in a class_3218 world.
 */
package org.meldeza.aggressive_mobs.interfaces;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

public interface IAggressiveDamageDealer {
  void aggressive_mobs$attackTarget(class_3218 world, class_1297 target);
}
