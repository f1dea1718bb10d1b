// Stand-in for Minecraft's window.
package net.minecraft;

public class class_1041 {
	private int width = 854, height = 480;

	public int method_4489() { return width; }
	public int method_4506() { return height; }
	public void method_35642(int width) { this.width = width; }
	public void method_35643(int height) { this.height = height; }
}
