/*
 * Target-finding goal that acts only while the ACTIVATED rule is on. It looks for the nearest
 * entity of a given class at random intervals, and when started hands that entity to the mob
 * through method_5980. Both the search box and the predicate range come from method_6326 scaled by
 * the follow-range rule. They are recomputed on every search, so rule changes reach goals already
 * attached to mobs. Player classes use a world-level lookup, while other classes are first
 * collected inside a box around the mob.
 */
package org.meldeza.aggressive_mobs.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;
import org.meldeza.aggressive_mobs.AggressiveMobs;

public class AggressiveActiveTargetGoal<T extends class_1309> extends class_1405 {
  protected final Class<T> targetClass;
  /**
   * Holds the value already passed through method_38848; zero or less turns off the random
   * throttle in method_6264.
   */
  protected final int reciprocalChance;
  @Nullable
  protected class_1309 targetEntity;
  /**
   * Built once in the constructor; getAndUpdateTargetPredicate applies the current range to it
   * with method_18418 before each search.
   */
  protected class_4051 targetPredicate;

  /**
   * Uses a reciprocal chance of 10, no navigation check and no extra predicate.
   */
  public AggressiveActiveTargetGoal(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
    this(mob, targetClass, 10, checkVisibility, false, null);
  }

  public AggressiveActiveTargetGoal(
      class_1308 mob,
      Class<T> targetClass,
      int reciprocalChance,
      boolean checkVisibility,
      boolean checkCanNavigate,
      @Nullable class_4051.class_10254 targetPredicate
  ) {
    super(mob, checkVisibility, checkCanNavigate);
    this.targetClass = targetClass;
    this.reciprocalChance = method_38848(reciprocalChance);
    this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    // Range at construction only, e.g. 16.0 with the rule at 150 gives 24.0; the rule is read
    // again on every search.
    double followRange = this.method_6326() * method_64451(mob).method_64395().method_8356(
        AggressiveMobs.FOLLOW_RANGE_PERCENTAGE) / 100.0;
    this.targetPredicate = class_4051.method_36625().method_18418(followRange).method_18420(targetPredicate);
  }

  @Override
  public boolean method_6264() {
    // Checked first, so no random draw or search happens while the feature is off.
    if (!method_64451(this.field_6660).method_64395().method_8355(AggressiveMobs.ACTIVATED)) return false;
    // Only search for a target on roughly one in reciprocalChance ticks
    if (this.reciprocalChance > 0 && this.field_6660.method_59922().method_43048(this.reciprocalChance) != 0) {
      return false;
    }
    this.findClosestTarget();
    return this.targetEntity != null;
  }

  protected class_238 getSearchBox(double distance) {
    return this.field_6660.method_5829().method_1009(distance, distance, distance);
  }

  protected void findClosestTarget() {
    class_3218 serverWorld = method_64451(this.field_6660);

    double followRange = this.method_6326() * serverWorld.method_64395().method_8356(
        AggressiveMobs.FOLLOW_RANGE_PERCENTAGE) / 100.0;

    // Player classes skip the box query and go straight to method_64389. Any other class is first
    // gathered from a box of size followRange and then narrowed by method_64393, using the
    // predicate and the mob's coordinates.
    if (targetClass != class_1657.class && targetClass != class_3222.class) {
      this.targetEntity = serverWorld.method_64393(
          this.field_6660.method_37908().method_8390(
              this.targetClass,
              this.getSearchBox(followRange),
              livingEntity -> true
          ),
          this.getAndUpdateTargetPredicate(),
          this.field_6660,
          this.field_6660.method_23317(),
          this.field_6660.method_23320(),
          this.field_6660.method_23321()
      );
    } else {
      this.targetEntity = serverWorld.method_64389(
          this.getAndUpdateTargetPredicate(),
          this.field_6660,
          this.field_6660.method_23317(),
          this.field_6660.method_23320(),
          this.field_6660.method_23321()
      );
    }
  }

  @Override
  public void method_6269() {
    // The found entity is handed to the mob before the parent start logic runs.
    this.field_6660.method_5980(this.targetEntity);
    super.method_6269();
  }

  /**
   * Recomputes the range from the current rule value, e.g. 16.0 at 100 stays 16.0 and at 50
   * becomes 8.0.
   */
  private class_4051 getAndUpdateTargetPredicate() {
    double followRange = this.method_6326() * method_64451(this.field_6660).method_64395().method_8356(
        AggressiveMobs.FOLLOW_RANGE_PERCENTAGE) / 100.0;
    return this.targetPredicate.method_18418(followRange);
  }
}
