// Stand-in for Minecraft's entity type: the size of its entities.
package net.minecraft;

public record class_1299<T extends class_1297>(float width, float height) {}
