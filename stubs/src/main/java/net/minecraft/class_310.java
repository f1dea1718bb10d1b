// Stand-in for Minecraft's client.
package net.minecraft;

import java.util.*;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	private final class_1041 window = new class_1041();
	private final class_276 renderTarget = new class_276(window.method_4489(), window.method_4506());
	/**
	 * Never null here, unlike Minecraft, where there is no player outside a world.
	 */
	public final Player field_1724 = new Player();
	public final class_757 field_1773 = new class_757();
	public final Chat field_1705 = new Chat();

	public static class_310 method_1551() { return INSTANCE; }
	public class_1041 method_22683() { return window; }
	public class_276 method_1522() { return renderTarget; }

	public static class Player {
		private float yaw, pitch;
		public float field_5982, field_6004;

		public float method_36454() { return yaw; }
		public float method_36455() { return pitch; }
		public void method_36456(float yaw) { this.yaw = yaw; }
		public void method_36457(float pitch) { this.pitch = pitch; }
	}

	// The HUD and its chat in one.
	public static class Chat {
		public final List<class_2561> messages = new ArrayList<>();

		public Chat method_1743() { return this; }
		public void method_1812(class_2561 message) {
			messages.add(message);
			System.out.println("[CHAT] " + message);
		}
	}
}
