// Stand-in for Minecraft's game rules: each world holds a value for every registered rule.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_1928 {
  private static final Map<String, class_4313<?>> KEYS = new LinkedHashMap<>();
  private final Map<class_4313<?>, class_4315> rules = new HashMap<>();

  public class_1928() {
    KEYS.values().forEach(key -> rules.put(key, key.type().get()));
  }

  public static <T extends class_4315> class_4313<T> register(String name, class_5198 category, Supplier<T> type) {
    class_4313<T> key = new class_4313<>(name, category, type);
    KEYS.put(name, key);
    return key;
  }

  public boolean method_8355(class_4313<class_4310> key) { return ((class_4310) rules.get(key)).value; }
  public int method_8356(class_4313<class_4312> key) { return ((class_4312) rules.get(key)).value; }

  /** Sets a rule from text as /gamerule NAME VALUE does, and returns the reply. */
  public String set(String name, String value) {
    if (!KEYS.containsKey(name)) return "Unknown game rule " + name;
    try {
      rules.get(KEYS.get(name)).parse(value);
      return "Game rule " + name + " is now " + value;
    } catch (RuntimeException e) {
      return "Refused " + name + " " + value + ": " + e.getMessage();
    }
  }

  public record class_4313<T extends class_4315>(String name, class_5198 category, Supplier<T> type) {}
  public enum class_5198 { field_24095 }

  public abstract static class class_4315 {
    abstract void parse(String value);
  }

  public static class class_4310 extends class_4315 {
    boolean value;

    public class_4310(boolean value) { this.value = value; }

    void parse(String text) {
      if (!text.matches("true|false")) throw new IllegalArgumentException("not true or false");
      value = text.equals("true");
    }
  }

  public static class class_4312 extends class_4315 {
    int value;
    private final int minimum;

    public class_4312(int value, int minimum) {
      this.value = value;
      this.minimum = minimum;
    }

    void parse(String text) {
      // At most nine digits are accepted, so values of 1000000000 or more are refused, though
      // /gamerule takes any int.
      if (!text.matches("-?\\d{1,9}")) throw new IllegalArgumentException("not a whole number");
      if (Integer.parseInt(text) < minimum) throw new IllegalArgumentException("below the minimum " + minimum);
      value = Integer.parseInt(text);
    }
  }
}
