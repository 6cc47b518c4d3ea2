// Stand-in for Minecraft's entity attribute.
package net.minecraft;

public class class_1320 {
}
