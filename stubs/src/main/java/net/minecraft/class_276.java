// Stand-in for Minecraft's render target.
package net.minecraft;

public class class_276 {
	public int width, height;
	public int[] pixels;

	public class_276(int width, int height) { method_1234(width, height); }
	/**
	 * Keeps pixels in a heap array, unlike Minecraft's GPU textures.
	 */
	public void method_1234(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];
	}
}
