/*
 * Checks the mod's rule defaults and /gamerule parsing, which mobs get its two goals, and how
 * those goals target, chase, hit and stop as the world ticks. JUnit makes a new instance for each
 * test, so each test gets a new server, its rules and a player at the origin. Rules change only
 * through set, and time passes only through tickUntil or world.tick.
 */
package org.meldeza.aggressive_mobs;

import static org.junit.jupiter.api.Assertions.*;
import static org.meldeza.aggressive_mobs.AggressiveMobs.*;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.meldeza.aggressive_mobs.entity.ai.goal.AggressiveActiveTargetGoal;
import org.meldeza.aggressive_mobs.entity.ai.goal.target.AggressiveMeleeAttackGoal;
import org.meldeza.aggressive_mobs.interfaces.IAggressiveDamageDealer;
import org.meldeza.aggressive_mobs.interfaces.IPublicGoalsSelectors;

// Runs on the classes that the loader stand-in mixed in.
class AggressiveMobsTest {
  final class_3218 world = new MinecraftServer().world;
  final class_1928 rules = world.method_64395();
  final class_3222 player = world.spawn(new class_3222(world), 0, 64, 0);

  /**
   * class_1309 has no field_23721 attribute unless it is set, and would throw when asked for it;
   * hits in these tests take 4 health at 100 percent.
   */
  class_1314 spawn(class_1314 mob, double x) {
    mob.attributes.put(class_5134.field_23721, 4.0);
    return world.spawn(mob, x, 64, 0);
  }

  class_1314 mob(double x) { return spawn(new class_1314(new class_1299<>(0.6f, 1.95f), world), x); }

  class_1355 goals(class_1308 mob) { return ((IPublicGoalsSelectors) mob).aggressive_mobs$getGoalSelector(); }

  class_1355 targets(class_1308 mob) { return ((IPublicGoalsSelectors) mob).aggressive_mobs$getTargetSelector(); }

  void activate() { rules.set("aggressiveMobsActivated", "true"); }

  /**
   * A condition that never holds runs all 300 ticks, to show that nothing happens in that time.
   */
  void tickUntil(BooleanSupplier done) {
    for (int t = 0; t < 300 && !done.getAsBoolean(); t++) world.tick();
  }

  @Test
  void loadsWithItsRules() {
    assertEquals(1, Loader.ENTRYPOINTS.stream().filter(AggressiveMobs.class::isInstance).count());
    assertFalse(rules.method_8355(ACTIVATED));
    List<Integer> percentages = List.of(SPEED_PERCENTAGE, DAMAGE_PERCENTAGE, KNOCKBACK_PERCENTAGE, FOLLOW_RANGE_PERCENTAGE)
        .stream().map(rules::method_8356).toList();
    assertEquals(List.of(160, 100, 100, 100), percentages);
  }

  @Test
  void gameruleSetsRulesAndRefusesBadValues() {
    activate();
    rules.set("aggressiveMobsDamagePercentage", "0");
    // -1 is below the rule's minimum, so parse throws, set replies Refused and the 0 stays.
    assertTrue(rules.set("aggressiveMobsDamagePercentage", "-1").startsWith("Refused"));
    assertTrue(rules.method_8355(ACTIVATED));
    assertEquals(0, rules.method_8356(DAMAGE_PERCENTAGE));
  }

  @Test
  void pathAwareMobsGetBothGoalsButMonstersNone() {
    class_1314 mob = mob(5);
    class_1355.Entry melee = goals(mob).goals.get(0), target = targets(mob).goals.get(0);
    assertTrue(melee.goal() instanceof AggressiveMeleeAttackGoal && melee.priority() == 0);
    assertTrue(target.goal() instanceof AggressiveActiveTargetGoal && target.priority() == 0);
    assertInstanceOf(IAggressiveDamageDealer.class, mob);
    // class_1588 is a class_1314 that also implements class_1569, and such a mob must get neither
    // goal.
    class_1314 monster = spawn(new class_1588(new class_1299<>(0.6f, 1.95f), world), 5);
    assertTrue(goals(monster).goals.isEmpty() && targets(monster).goals.isEmpty());
  }

  @Test
  void targetsTheClosestPlayer() {
    class_3222 near = world.spawn(new class_3222(world), 4, 64, 0);
    class_1314 mob = mob(8);
    activate();
    tickUntil(() -> mob.method_5968() != null);
    assertSame(near, mob.method_5968());
  }

  @Test
  void targetsBeyondTheFollowRangeOnlyOnceItIsRaised() {
    activate();
    class_1314 mob = mob(20);
    // field_23717 defaults to 16 in class_1309, short of the player 20 away; at 150 percent, 16 ×
    // 1.5 = 24 reaches it.
    tickUntil(() -> false);
    assertNull(mob.method_5968());
    rules.set("aggressiveMobsFollowRangePercentage", "150");
    tickUntil(() -> mob.method_5968() != null);
    assertSame(player, mob.method_5968());
  }

  @Test
  void chasesAndHitsThePlayer() {
    activate();
    class_1314 mob = mob(6);
    tickUntil(() -> player.health < 20);
    // One hit takes health from 20 to 16; by then the mob has walked from 6 to under 1, and the
    // knockback sends the player toward negative x.
    assertEquals(16, player.health);
    assertTrue(mob.x < 1 && player.method_18798().x() < 0);
  }

  @Test
  void withTheRuleOffNoTargetIsPickedAndARunningGoalStops() {
    class_1314 mob = mob(12);
    tickUntil(() -> false);
    assertNull(mob.method_5968());
    activate();
    class_1352 melee = goals(mob).goals.get(0).goal();
    tickUntil(() -> goals(mob).isRunning(melee));
    rules.set("aggressiveMobsActivated", "false");
    // class_1308 stops goals only on every other tick, so two ticks cover either parity that
    // tickUntil left.
    world.tick();
    world.tick();
    assertFalse(goals(mob).isRunning(melee) || mob.attacking || mob.method_5942().method_23966());
  }

  @Test
  void villagerChasesAtHalfTheSpeedRule() {
    activate();
    class_1314 mob = mob(10);
    class_1314 villager = spawn(new class_1646(new class_1299<>(0.6f, 1.95f), world), -10);
    tickUntil(() -> mob.x < 10 && villager.x > -10);
    // Navigation walks speed × 0.25 (the field_23719 default) each tick: 1.6 × 0.25 = 0.4 for the
    // mob at the 160 percent default, and half that for the villager.
    assertArrayEquals(new double[] {0.4, 0.2}, new double[] {10 - mob.x, 10 + villager.x}, 1e-9);
  }

  @Test
  void damageAndKnockbackFollowTheirRules() {
    rules.set("aggressiveMobsDamagePercentage", "150");
    rules.set("aggressiveMobsKnockbackPercentage", "200");
    class_1314 mob = mob(1);
    mob.yaw = 90;
    mob.method_18799(new class_243(1, 0.5, 1));
    ((IAggressiveDamageDealer) mob).aggressive_mobs$attackTarget(world, player);
    // 4 × 1.5 = 6 takes health from 20 to 14; knockback at 200 percent with yaw 90 gives an x
    // velocity of -0.5, and the attacker's own horizontal velocity is expected to be scaled by
    // 0.6.
    assertEquals(14, player.health);
    assertEquals(-0.5, player.method_18798().x(), 1e-6);
    assertEquals(new class_243(0.6, 0.5, 0.6), mob.method_18798());
    // Placed with world.spawn, this villager lacks the 4.0 attribute, yet its hit is expected to
    // take 4.5.
    class_1646 villager = world.spawn(new class_1646(new class_1299<>(0.6f, 1.95f), world), 1, 64, 0);
    ((IAggressiveDamageDealer) villager).aggressive_mobs$attackTarget(world, player);
    assertEquals(9.5, player.health);
  }

  @Test
  void hitsAgainOnlyAfterTheCooldown() {
    activate();
    // With knockback 0, method_6005 returns early, so the player stays in reach for both hits.
    rules.set("aggressiveMobsKnockbackPercentage", "0");
    class_1314 mob = mob(0.5);
    mob.method_5980(player);
    class_1352 melee = goals(mob).goals.get(0).goal();
    melee.method_6269();
    // Twenty calls land one hit; the second hit waits for the 21st call.
    for (int t = 0; t < 20; t++) melee.method_6268();
    assertEquals(16, player.health);
    melee.method_6268();
    assertEquals(12, player.health);
  }

  @Test
  void angerableHookKeepsTheAnswer() {
    // Lambdas returning 0 and 40 must make method_29923 answer false and true.
    assertTrue(Arrays.stream(class_5354.class.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("isAngryAtAllPlayers")));
    class_5354 calm = () -> 0, angry = () -> 40;
    assertFalse(calm.method_29923(world));
    assertTrue(angry.method_29923(world));
  }
}
