// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
	private final class_3324 players = new class_3324();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public MinecraftServer() {
		// Registration happens only here, so callbacks added later are never seen, and both extra
		// arguments are null where Fabric supplies values.
		CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
	}

	public class_3324 method_3760() {
		return players;
	}

	public class_3222 join(String name) {
		class_3222 player = new class_3222(name);
		players.add(player);
		return player;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(this));
		}
	}

	public void run(class_3222 player, String command) {
		dispatcher.execute(command, new class_2168(this, player));
	}
}
