// Stand-in for Minecraft's screenshot writer.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public class class_318 {
	/**
	 * Never calls messages and throws IOException, unlike Minecraft, which reports success or
	 * failure through messages.
	 */
	public static void method_22690(File dir, String name, class_276 target, int factor, Consumer<class_2561> messages) throws IOException {
		BufferedImage image = new BufferedImage(target.width / factor, target.height / factor, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, target.pixels[y * factor * target.width + x * factor]);
		}
		try (OutputStream out = Files.newOutputStream(new File(dir, name).toPath())) {
			ImageIO.write(image, "png", out);
		}
	}
}
