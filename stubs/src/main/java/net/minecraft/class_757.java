// Stand-in for Minecraft's game renderer and camera: a frame is a colour from the look vector.
package net.minecraft;

import java.awt.Color;
import java.util.Arrays;

import org.joml.Vector3f;

public class class_757 {
	public boolean outline = true;
	public class_12335 panoramic;

	/**
	 * Ignores tick and panoramic, and outline changes no pixels: only the look vector sets the
	 * frame's single colour.
	 */
	public void method_3192(class_9779 tracker, boolean tick) { method_3188(tracker); }
	public void method_3188(class_9779 tracker) {
		Vector3f look = method_19335();
		Arrays.fill(class_310.method_1551().method_1522().pixels, new Color((look.x + 1) / 2, (look.y + 1) / 2, (look.z + 1) / 2).getRGB());
	}

	public void method_35769(boolean outline) { this.outline = outline; }
	public void method_76543(class_12335 panoramic) { this.panoramic = panoramic; }
	public void method_76295(class_9779 tracker) {}
	public class_757 method_19418() { return this; }

	public Vector3f method_19335() {
		class_310.Player player = class_310.method_1551().field_1724;
		double yaw = Math.toRadians(player.method_36454()), pitch = Math.toRadians(player.method_36455());
		return new Vector3f((float) (-Math.sin(yaw) * Math.cos(pitch)), (float) -Math.sin(pitch), (float) (Math.cos(yaw) * Math.cos(pitch)));
	}
}
