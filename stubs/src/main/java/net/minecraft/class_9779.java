// Stand-in for Minecraft's frame delta tracker.
package net.minecraft;

public class class_9779 {
	public static final class_9779 field_51956 = new class_9779();
}
