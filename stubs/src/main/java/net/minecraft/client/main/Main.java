// Stand-in for Minecraft's start: standard input is chat, a frame follows each line.
package net.minecraft.client.main;

import java.util.Scanner;

import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.*;

public class Main {
	private static final class_310 client = class_310.method_1551();
	private static final FabricClientCommandSource source = new FabricClientCommandSource();
	private static final ClientCommandManager commands = new ClientCommandManager();

	public static void main(String[] args) {
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) line(in.nextLine());
	}

	public static void line(String line) {
		if (!line.startsWith("/")) {
			client.field_1705.method_1743().method_1812(class_2561.method_43470(line));
		} else try {
			commands.dispatcher.execute(line.substring(1), source);
		} catch (RuntimeException e) {
			// The message of any RuntimeException goes to chat as plain text, unlike Minecraft,
			// which shows Brigadier's own error text.
			source.sendFeedback(class_2561.method_43470(e.getMessage()));
		}
		client.field_1773.method_3192(class_9779.field_51956, true);
	}
}
