// Stand-in for Fabric API's client command registration event.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;

public interface ClientCommandRegistrationCallback {
	Event EVENT = new Event();

	void register(CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);

	class Event extends ArrayList<ClientCommandRegistrationCallback> {
		/**
		 * Only appends to a list, with no invoker or phases, unlike Fabric's Event.
		 */
		public void register(ClientCommandRegistrationCallback callback) { add(callback); }
	}
}
