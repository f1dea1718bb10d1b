/*
 * Registers a client-side /panoramod command that stores a face size in size and sets buffered.
 * GameRenderMixin reads buffered and clears it on the next rendered frame, then writes the images.
 * Client start-up creates configDir first, so the target folder exists before any command can run.
 */
package com.ixtetor.panoramod;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class PanoramodClient implements ClientModInitializer {
	public static final String MOD_ID = "panoramod";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * This is the edge length per cube face: 1024 when the command has no argument, otherwise the
	 * argument, which must lie in 1 to 8192.
	 */
	public static int size = 0;
	public static boolean buffered = false;

	public static final Path configDir = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID);

	// Marks a panorama capture for the next rendered frame
	public static void perform(CommandContext<FabricClientCommandSource> ctx) {
		// perform does not check size, so callers set it before calling.
		buffered = true;
		ctx.getSource().sendFeedback(class_2561.method_43473());
	}

    @Override
    public void onInitializeClient() {
		try {
			Files.createDirectories(configDir);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		LOGGER.info("Successfully loaded!");

		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
				ClientCommandManager.literal("panoramod")
						.executes(context -> {
							size = 1024;
							perform(context);
							return 1;
						})
						.then(ClientCommandManager.argument("size", IntegerArgumentType.integer())
								.executes(context -> {
									size = IntegerArgumentType.getInteger(context, "size");
									// Both ends are inclusive: 1 and 8192 pass, while 0 and 8193
									// are rejected and no capture is flagged.
									if (size >= 1 && size <= 8192) {
										perform(context);
										return 1;
									} else {
										context.getSource().sendFeedback(class_2561.method_43470("Invalid size (must be inbetween 1 and 8192)."));
										return 1;
									}
								})
						)
		));
	}
}
