// Stand-in for Minecraft's goal selector, by priority; goals' controls are not weighed.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
  public final List<Entry> goals = new ArrayList<>();
  private final Set<class_1352> running = new HashSet<>();

  public record Entry(int priority, class_1352 goal) {}

  public void method_6277(int priority, class_1352 goal) {
    goals.add(new Entry(priority, goal));
    goals.sort(Comparator.comparingInt(Entry::priority));
  }

  public boolean isRunning(class_1352 goal) { return running.contains(goal); }

  /** A full tick also stops and starts goals. */
  public void tick(boolean full) {
    for (Entry entry : goals) {
      class_1352 goal = entry.goal();
      boolean on = running.contains(goal);
      if (full && on && !goal.method_6266()) {
        running.remove(goal);
        goal.method_6270();
        on = false;
      } else if (full && !on && goal.method_6264()) {
        running.add(goal);
        goal.method_6269();
        on = true;
      }
      if (on && (full || goal.method_38846())) goal.method_6268();
    }
  }
}
