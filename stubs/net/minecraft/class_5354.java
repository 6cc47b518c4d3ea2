// Stand-in for Minecraft's angerable mob: angry at every player while its anger lasts.
package net.minecraft;

public interface class_5354 {
  int method_29507();

  default boolean method_29923(class_3218 world) {
    return method_29507() > 0;
  }
}
