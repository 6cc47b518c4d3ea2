/*
 * Melee chase-and-hit goal that runs only while the ACTIVATED rule is on. A start check, limited
 * to once per 20 world-time units, computes a path to the entity from method_5968. Start then
 * follows that path at the rule-scaled speed. Each tick re-paths after a random countdown and
 * calls attack, which hits once the cooldown has run out. Hits go through the mob's
 * IAggressiveDamageDealer implementation, so damage and knockback come from MobEntityMixin. The
 * path, the stored target position and both counters are state shared between these callbacks.
 */
package org.meldeza.aggressive_mobs.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.class_11;
import net.minecraft.class_1268;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1657;

import org.meldeza.aggressive_mobs.AggressiveMobs;
import org.meldeza.aggressive_mobs.interfaces.IAggressiveDamageDealer;

public class AggressiveMeleeAttackGoal extends class_1352 {
  protected final class_1314 mob;
  private final double speedModifier;
  private final boolean pauseWhenMobIdle;
  private class_11 path;
  /**
   * Last position the mob pathed toward; all zeros means none yet, which forces a re-path on the
   * first eligible tick.
   */
  private double targetX;
  private double targetY;
  private double targetZ;
  /**
   * Ticks left before another re-path is allowed; it drops by one per method_6268 call.
   */
  private int updateCountdownTicks;
  /**
   * Ticks left before the next hit, set to method_38847(20) after each attack.
   */
  private int cooldown;
  /**
   * World time of the last start check that got past the throttle.
   */
  private long lastUpdateTime;

  public AggressiveMeleeAttackGoal(class_1314 mob, double speedModifier, boolean pauseWhenMobIdle) {
    this.mob = mob;
    this.speedModifier = speedModifier;
    this.pauseWhenMobIdle = pauseWhenMobIdle;
    this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
  }

  @Override
  public boolean method_6264() {
    if (!method_64451(this.mob).method_64395().method_8355(AggressiveMobs.ACTIVATED)) return false;
    long worldTime = this.mob.method_37908().method_8510();
    // Allows at most one path computation per 20 units of world time: a check at 100 passes, one
    // at 110 fails (difference 10), and one at 120 passes.
    if (worldTime - this.lastUpdateTime < 20L) {
      return false;
    }
    // Recorded before the target checks, so a failed attempt still waits the full interval.
    this.lastUpdateTime = worldTime;
    class_1309 livingEntity = this.mob.method_5968();
    if (livingEntity == null) {
      return false;
    }
    if (!livingEntity.method_5805()) {
      return false;
    }
    this.path = this.mob.method_5942().method_6349(livingEntity, 0);
    // No path means no start; the computed path is kept for method_6269 to follow.
    return this.path != null;
  }

  @Override
  public boolean method_6266() {
    if (!method_64451(this.mob).method_64395().method_8355(AggressiveMobs.ACTIVATED)) return false;
    class_1309 livingEntity = this.mob.method_5968();
    if (livingEntity == null) {
      return false;
    }
    if (!livingEntity.method_5805()) {
      return false;
    }
    // When pauseWhenMobIdle is false, as PathAwareEntityMixin passes, continuing depends only on
    // the navigation's method_23966. The position and player checks below apply only when it is
    // true.
    if (!this.pauseWhenMobIdle) {
      return this.mob.method_5942().method_23966();
    }
    if (!this.mob.method_18407(livingEntity.method_24515())) {
      return false;
    }

    if (livingEntity instanceof class_1657 playerEntity) {
      // A player target ends the goal when method_7325 or method_68878 is true.
      return !playerEntity.method_7325() && !playerEntity.method_68878();
    }
    return true;
  }

  @Override
  public void method_6269() {
    //noinspection DataFlowIssue
    double speed = method_64451(this.mob).method_64395().method_8356(AggressiveMobs.SPEED_PERCENTAGE) * this.speedModifier / 100.0;
    this.mob.method_5942().method_6334(this.path, speed);
    this.mob.method_19540(true);
    // Zeroed counters let the first tick re-path at once and attack as soon as canAttack passes.
    this.updateCountdownTicks = 0;
    this.cooldown = 0;
  }

  public void method_6270() {
    class_1309 livingEntity = this.mob.method_5968();
    // The entity is cleared with method_5980(null) only when class_1301.field_6156 rejects it;
    // otherwise it stays set after the goal stops.
    if (!class_1301.field_6156.test(livingEntity)) {
      this.mob.method_5980(null);
    }

    this.mob.method_19540(false);
    this.mob.method_5942().method_6340();
  }

  @Override
  public boolean method_38846() {
    return true;
  }

  @Override
  public void method_6268() {
    if (!method_64451(this.mob).method_64395().method_8355(AggressiveMobs.ACTIVATED)) return;
    class_1309 livingEntity = this.mob.method_5968();
    if (livingEntity != null) {
      this.mob.method_5988().method_6226(livingEntity, 30.0F, 30.0F);
      // Floored at zero so the countdown never goes negative between re-paths.
      this.updateCountdownTicks = Math.max(this.updateCountdownTicks - 1, 0);
      // Re-paths only when the countdown is done and the mob can see the target (unless
      // pauseWhenMobIdle). One of three must also hold: no stored position, method_5649 to that
      // position is at least 1.0, or a random float falls below 0.05.
      if ((this.pauseWhenMobIdle || this.mob.method_5985().method_6369(livingEntity))
          && this.updateCountdownTicks <= 0
          && (this.targetX == 0.0 && this.targetY == 0.0 && this.targetZ == 0.0
          || livingEntity.method_5649(this.targetX, this.targetY, this.targetZ) >= 1.0
          || this.mob.method_59922().method_43057() < 0.05F)) {
        this.targetX = livingEntity.method_23317();
        this.targetY = livingEntity.method_23318();
        this.targetZ = livingEntity.method_23321();
        // Base delay is 4 plus method_43048(7). Then a squared distance of 400 adds 5 (over 256),
        // and 2000 adds 10 (over 1024).
        this.updateCountdownTicks = 4 + this.mob.method_59922().method_43048(7);
        double distanceSq = this.mob.method_5858(livingEntity);
        if (distanceSq > 1024.0) {
          this.updateCountdownTicks += 10;
        } else if (distanceSq > 256.0) {
          this.updateCountdownTicks += 5;
        }

        //noinspection DataFlowIssue
        double speed =
            method_64451(this.mob).method_64395().method_8356(AggressiveMobs.SPEED_PERCENTAGE) * this.speedModifier / 100.0;
        // When method_6335 returns false, the next attempt is put off by 15 more ticks.
        if (!this.mob.method_5942().method_6335(livingEntity, speed)) {
          this.updateCountdownTicks += 15;
        }

        // The summed delay is passed through method_38847 before it is stored.
        this.updateCountdownTicks = this.method_38847(this.updateCountdownTicks);
      }

      // The cooldown drops every tick, whether or not a re-path happened.
      this.cooldown = Math.max(this.cooldown - 1, 0);
      this.attack(livingEntity);
    }
  }

  /**
   * Resets the cooldown and calls method_6104 before the hit; damage is dealt only through
   * IAggressiveDamageDealer.
   */
  protected void attack(class_1309 target) {
    if (!this.canAttack(target)) {
      return;
    }

    this.resetCooldown();
    this.mob.method_6104(class_1268.field_5808);
    if (this.mob instanceof IAggressiveDamageDealer damageDealer)
      damageDealer.aggressive_mobs$attackTarget(
          method_64451(this.mob),
          target
      );
  }

  protected void resetCooldown() {
    this.cooldown = this.method_38847(20);
  }

  protected boolean isCooledDown() {
    return this.cooldown <= 0;
  }

  /**
   * All three must hold: the cooldown is at zero, method_42150 accepts the target, and method_6369
   * is true for it.
   */
  protected boolean canAttack(class_1309 target) {
    return this.isCooledDown() && this.mob.method_42150(target)
        && this.mob.method_5985().method_6369(target);
  }
}
