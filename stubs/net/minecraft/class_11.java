// Stand-in for Minecraft's path: its end, and how near to it the walk stops.
package net.minecraft;

public record class_11(double x, double y, double z, int distance) {}
