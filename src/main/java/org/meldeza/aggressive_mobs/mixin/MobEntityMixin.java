/*
 * Mixes into class_1308 to expose its two class_1355 fields through IPublicGoalsSelectors and to
 * supply the melee hit used by AggressiveMeleeAttackGoal. A hit reads the damage and knockback
 * attributes, falling back to fixed values if reading throws. It scales them by the percentage
 * rules and lets class_1890 adjust them. It then applies a damage source taken from the held item
 * or built for the mob. Knockback and item-stack effects follow only when the target takes the hit
 * and is a class_1309.
 */
package org.meldeza.aggressive_mobs.mixin;

import java.util.Optional;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1355;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.meldeza.aggressive_mobs.AggressiveMobs;
import org.meldeza.aggressive_mobs.interfaces.IAggressiveDamageDealer;
import org.meldeza.aggressive_mobs.interfaces.IPublicGoalsSelectors;

@Mixin(class_1308.class)
public abstract class MobEntityMixin implements IPublicGoalsSelectors, IAggressiveDamageDealer {
  /**
   * Returned by the IPublicGoalsSelectors getters, so goals added through them land in this mob's
   * selectors.
   */
  @Shadow @Final protected class_1355 field_6201;

  @Shadow @Final protected class_1355 field_6185;

  @Override
  public class_1355 aggressive_mobs$getGoalSelector() {
    return this.field_6201;
  }

  @Override
  public class_1355 aggressive_mobs$getTargetSelector() {
    return this.field_6185;
  }

  @Unique
  private float tryGetAttackKnockbackAgainst(class_1309 target, class_1282 damageSource) {
    class_1308 mob = (class_1308) (Object) this;
    // Used when method_45325 throws.
    float knockback = 0.5f;
    try {
      knockback = (float) mob.method_45325(class_5134.field_23722);
    } catch (Exception ignored) {}

    class_1937 world = mob.method_37908();
    // Rule scaling is skipped when method_5682 is null; otherwise 0.5 at 200 percent becomes 1.0.
    if (mob.method_5682() != null) {
      knockback *= mob.method_5682().method_3767().method_8356(AggressiveMobs.KNOCKBACK_PERCENTAGE) / 100.0F;
    }
    // Outside a class_3218 world the scaled value is returned without the class_1890 adjustment.
    if (world instanceof class_3218 serverWorld)
      return class_1890.method_60175(serverWorld, mob.method_59958(), target, damageSource, knockback);
    return knockback;
  }

  @Unique
  private float tryGetAttackDamage() {
    class_1308 mob = (class_1308) (Object) this;
    // Kept when method_45325 throws; without a server it is returned unscaled.
    float damage = 3;
    try {
      damage = (float) mob.method_45325(class_5134.field_23721);
    } catch (Exception ignored) {}
    if (mob.method_5682() == null) {
      AggressiveMobs.LOGGER.warn("MobEntityMixin: Mob has no server instance, cannot apply game rules for attack damage.");
      return damage;
    }
    // E.g. damage 4.0 with the rule at 150 becomes 6.0.
    return damage * mob.method_5682().method_3767().method_8356(AggressiveMobs.DAMAGE_PERCENTAGE) / 100.0F;
  }

  @Override
  public void aggressive_mobs$attackTarget(class_3218 world, class_1297 target) {
    class_1308 mob = (class_1308) (Object) this;
    float damage = tryGetAttackDamage();
    class_1799 itemStack = mob.method_59958();
    // Uses the held item's method_64193 source when it is non-null. The method_48812 fallback is
    // built either way, since orElse takes an already computed value.
    class_1282 damageSource = Optional.ofNullable(itemStack.method_7909().method_64193(mob)).orElse(mob.method_48923().method_48812(mob));
    // class_1890 adjusts the scaled damage first, and the item's method_58403 bonus is then added
    // to the result.
    damage = class_1890.method_60120(world, itemStack, target, damageSource, damage);
    damage += itemStack.method_7909().method_58403(target, damage, damageSource);
    boolean hit = target.method_64397(world, damageSource, damage);
    if (hit) {
      if (target instanceof class_1309 livingEntity) {
        float knockback = tryGetAttackKnockbackAgainst(livingEntity, damageSource);
        // The mob's method_36454 angle is converted from degrees to radians for method_15374 and
        // method_15362, and the strength passed on is half the computed knockback.
        livingEntity.method_6005(knockback * 0.5F, class_3532.method_15374(mob.method_36454() * (float) (Math.PI / 180.0)), -class_3532.method_15362(mob.method_36454() * (float) (Math.PI / 180.0)));
        // The attacker's own velocity is multiplied per axis by 0.6, 1.0 and 0.6.
        mob.method_18799(mob.method_18798().method_18805(0.6, 1.0, 0.6));
        itemStack.method_7979(livingEntity, mob);
      }
    }
    // These two calls run whether or not the hit landed.
    class_1890.method_60107(world, target, damageSource);
    mob.method_6114(target);
  }
}
