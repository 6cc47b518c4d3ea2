/*
 * Runs after each class_1314 constructor and gives every such mob except class_1569 instances two
 * new goals, an AggressiveMeleeAttackGoal and an AggressiveActiveTargetGoal aimed at class_1657.
 * Both are added with 0 passed to method_6277. The goals are attached regardless of the ACTIVATED
 * rule and check it themselves each time they run.
 */
package org.meldeza.aggressive_mobs.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1569;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.meldeza.aggressive_mobs.AggressiveMobs;
import org.meldeza.aggressive_mobs.entity.ai.goal.AggressiveActiveTargetGoal;
import org.meldeza.aggressive_mobs.entity.ai.goal.target.AggressiveMeleeAttackGoal;
import org.meldeza.aggressive_mobs.interfaces.IPublicGoalsSelectors;

@Mixin(class_1314.class)
public abstract class PathAwareEntityMixin extends class_1308 {
  protected PathAwareEntityMixin(class_1299<? extends class_1308> entityType, class_1937 world) {
    super(entityType, world);
  }

  @Inject(at = @At("RETURN"), method = "<init>")
  private void init(class_1299<? extends class_1314> entityType, class_1937 world, CallbackInfo ci) {
    class_1314 pathAwareEntity = (class_1314) (Object) this;

    // class_1569 instances keep their goals unchanged.
    if (pathAwareEntity instanceof class_1569) return;

    if (pathAwareEntity instanceof IPublicGoalsSelectors iMob) {
      AggressiveMobs.LOGGER.debug("PathAwareEntityMixin: Modifying goals for aggression.");

      // class_1646 mobs get a modifier of 0.5, so at the default rule their speed is 160 * 0.5 /
      // 100 = 0.8 instead of 1.6.
      double speedModifier = pathAwareEntity instanceof class_1646 ? 0.5d : 1.0d;

      // pauseWhenMobIdle is false, so the goal continues as long as the navigation's method_23966
      // holds.
      iMob.aggressive_mobs$getGoalSelector().method_6277(
          0, new AggressiveMeleeAttackGoal(
              pathAwareEntity,
              speedModifier,
              false
          ));

      // Passing false skips the visibility check; this constructor also fixes the reciprocal
      // chance at 10.
      iMob.aggressive_mobs$getTargetSelector().method_6277(
          0, new AggressiveActiveTargetGoal<>(
              pathAwareEntity,
              class_1657.class,
              false
          ));
    } else {
      // Reached only when the IPublicGoalsSelectors interface from MobEntityMixin is absent from
      // this object.
      AggressiveMobs.LOGGER.warn("PathAwareEntityMixin: 'this' (as Mob) is NOT an instance of IPublicGoalsSelectors! Cannot make entity aggressive.");
      AggressiveMobs.LOGGER.warn("PathAwareEntityMixin: Mob class: {}", pathAwareEntity.getClass().getName());
    }
  }
}
