/*
 * Drives the client through Main.line, reads each reply as the newest chat message, and checks the
 * /panoramod command: bad input, six square face images in the config folder at the default or a
 * given size, the size bounds 1 to 8192, and a failure message when a face file can't be written.
 * Each capture first sets a known player angle and then asserts that every camera, window and
 * render-target value is back as before. All tests share one client singleton and one config
 * folder, so each capture overwrites the faces of the one before.
 */
package com.ixtetor.panoramod;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.nio.file.*;
import java.util.*;

import javax.imageio.ImageIO;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.Test;

// Runs with the loader agent, as the game does (pom.xml).
public class PanoramodTest {
	private static final class_310 mc = class_310.method_1551();
	private static final class_310.Player player = mc.field_1724;

	/**
	 * Returns the newest chat message, so the line must post one; a silent line would return an
	 * older message, or throw on an empty list.
	 */
	private static class_5250 typed(String line) {
		Main.line(line);
		return (class_5250) mc.field_1705.messages.get(mc.field_1705.messages.size() - 1);
	}

	private static String view() {
		// Packs the player's angle values, window and render-target sizes, the outline flag and
		// panoramic into one string, so a single assertEquals compares all of them.
		return List.of(player.method_36454(), player.method_36455(), player.field_5982, player.field_6004, mc.method_22683().method_4489(), mc.method_22683().method_4506(), mc.method_1522().width, mc.method_1522().height, mc.field_1773.outline) + " " + mc.field_1773.panoramic;
	}

	// After a capture the view is as it was.
	private static class_5250 capture(String line) {
		player.method_36456(30);
		player.method_36457(10);
		player.field_5982 = 25;
		player.field_6004 = 5;
		String before = view();
		class_5250 result = typed(line);
		assertEquals(before, view());
		return result;
	}

	private static void assertFaces(int size) throws Exception {
		Set<Integer> colours = new HashSet<>();
		for (int i = 0; i < 6; i++) {
			BufferedImage face = ImageIO.read(PanoramodClient.configDir.resolve("panorama_" + i + ".png").toFile());
			// The two corners of a face must match, and six distinct corner colours across the
			// faces show that the camera looked in six different directions.
			assertEquals(List.of(size, size, face.getRGB(0, 0)), List.of(face.getWidth(), face.getHeight(), face.getRGB(size - 1, size - 1)));
			colours.add(face.getRGB(0, 0));
		}
		assertEquals(6, colours.size());
	}

	@Test
	public void startsAndReportsBadCommands() {
		assertTrue(Files.isDirectory(PanoramodClient.configDir));
		assertEquals("Unknown command: nothing", typed("/nothing").text);
		assertEquals("For input string: \"abc\"", typed("/panoramod abc").text);
	}

	@Test
	public void capturesSixFacesAtTheDefaultSize() throws Exception {
		class_5250 result = capture("/panoramod");
		assertFaces(1024);
		class_5250 folder = (class_5250) result.args[0];
		assertEquals(List.of("screenshot.success", "panoramod", class_124.field_1073), List.of(result.text, folder.text, folder.format));
		assertEquals(new class_2558.class_10607(PanoramodClient.configDir.toFile().getAbsoluteFile()), folder.style.click());
	}

	@Test
	public void capturesAtAGivenSizeWithinRange() throws Exception {
		capture("/panoramod 16");
		assertFaces(16);
		for (String size : List.of("0", "8193")) assertEquals("Invalid size (must be inbetween 1 and 8192).", typed("/panoramod " + size).text);
	}

	@Test
	public void reportsAFaceThatCannotBeWritten() throws Exception {
		Path face = PanoramodClient.configDir.resolve("panorama_0.png");
		Files.deleteIfExists(face);
		// A directory at the first face's path makes that face's write fail.
		Files.createDirectory(face);
		try {
			class_5250 result = capture("/panoramod 2");
			assertEquals("screenshot.failure", result.text);
			assertTrue(result.args[0].toString().endsWith("Is a directory"));
		} finally {
			Files.delete(face);
		}
	}
}
