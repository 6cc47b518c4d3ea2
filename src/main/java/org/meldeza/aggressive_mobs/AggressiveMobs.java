/*
 * Declares the mod's game rules through Fabric's GameRuleRegistry, plus a shared logger. There is
 * one boolean switch and four integer percentage rules, which scale speed, damage, knockback and
 * follow range. The goals and MobEntityMixin read these rules from the world each time they use
 * them.
 */
package org.meldeza.aggressive_mobs;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AggressiveMobs implements ModInitializer {
  public static final String MOD_ID = "aggressive-mobs";
  public static final Logger LOGGER = LoggerFactory.getLogger("Aggressive Mobs");

  /**
   * Off by default, and each added goal returns early while it is false, so mobs behave as before
   * until the rule is set to true.
   */
  public static final class_1928.class_4313<class_1928.class_4310> ACTIVATED = GameRuleRegistry.register(
      "aggressiveMobsActivated",
      class_1928.class_5198.field_24095,
      GameRuleFactory.createBooleanRule(false)
  );
  /**
   * Percent applied to a goal's speed modifier, default 160 with a minimum of 0; a modifier of 1.0
   * gives 160 * 1.0 / 100 = 1.6.
   */
  public static final class_1928.class_4313<class_1928.class_4312> SPEED_PERCENTAGE = GameRuleRegistry.register(
      "aggressiveMobsSpeedPercentage",
      class_1928.class_5198.field_24095,
      GameRuleFactory.createIntRule(160, 0)
  );
  /**
   * Scales the attack damage computed in MobEntityMixin; 100 leaves it unchanged and 50 turns 4.0
   * into 2.0.
   */
  public static final class_1928.class_4313<class_1928.class_4312> DAMAGE_PERCENTAGE = GameRuleRegistry.register(
      "aggressiveMobsDamagePercentage",
      class_1928.class_5198.field_24095,
      GameRuleFactory.createIntRule(100, 0)
  );
  /**
   * Scales knockback in MobEntityMixin before class_1890 adjusts it; 200 turns 0.5 into 1.0.
   */
  public static final class_1928.class_4313<class_1928.class_4312> KNOCKBACK_PERCENTAGE = GameRuleRegistry.register(
      "aggressiveMobsKnockbackPercentage",
      class_1928.class_5198.field_24095,
      GameRuleFactory.createIntRule(100, 0)
  );
  /**
   * Multiplies the method_6326 value used by AggressiveActiveTargetGoal; 200 turns 16.0 into 32.0.
   */
  public static final class_1928.class_4313<class_1928.class_4312> FOLLOW_RANGE_PERCENTAGE = GameRuleRegistry.register(
      "aggressiveMobsFollowRangePercentage",
      class_1928.class_5198.field_24095,
      GameRuleFactory.createIntRule(100, 0)
  );

  @Override
  public void onInitialize() {
    LOGGER.info("Mod initialized");
  }
}
