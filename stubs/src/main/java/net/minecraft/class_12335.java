// Stand-in for Minecraft's panoramic parameters.
package net.minecraft;

public record class_12335(org.joml.Vector3f direction) {}
