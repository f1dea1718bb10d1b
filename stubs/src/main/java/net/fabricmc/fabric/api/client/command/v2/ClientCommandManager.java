// Stand-in for Fabric API's client command manager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.IntegerArgumentType;

public class ClientCommandManager {
	public final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

	public ClientCommandManager() {
		// Callbacks get null for the registry access, unlike Fabric, which passes a real one.
		for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT) callback.register(dispatcher, null);
	}

	public static Node<FabricClientCommandSource> literal(String name) { return new Node<>(name, null); }
	public static Node<FabricClientCommandSource> argument(String name, IntegerArgumentType type) { return new Node<>(name, type); }
}
