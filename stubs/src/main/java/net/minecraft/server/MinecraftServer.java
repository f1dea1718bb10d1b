// Stand-in for Minecraft's server: bare, for ExampleMixin.
package net.minecraft.server;

public class MinecraftServer {}
