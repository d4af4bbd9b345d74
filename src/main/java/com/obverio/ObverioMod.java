/*
 * Lets a player run a follow command naming another player, after which the server teleports them
 * to that player at intervals; a stop subcommand ends it. The command handlers write to a static
 * map from follower UUID to FollowState, and the end-of-tick callback reads it. On each tick,
 * every entry's countdown drops by one. The follower is teleported when the countdown reaches zero
 * or when the target's dimension differs from the one last recorded, and the countdown then resets
 * to 200. Entries are removed when either player can no longer be looked up.
 */
package com.obverio;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ObverioMod implements ModInitializer {
	public static final String MOD_ID = "obverio";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Ten seconds at twenty ticks per second gives 200 ticks; this is also the starting countdown,
	 * so the first regular teleport comes one full interval after following begins.
	 */
	private static final int TELEPORT_INTERVAL_TICKS = 10 * 20;
	/**
	 * Keyed by follower UUID, so a follower has at most one target, and a second follow command
	 * replaces the earlier entry.
	 */
	private static final Map<UUID, FollowState> FOLLOWING = new HashMap<>();

	@Override
	public void onInitialize() {
		// "stop" is a literal sibling of the player argument, so "follow stop" takes that branch
		// rather than being read as a player.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("follow")
				.then(class_2170.method_9247("stop")
						.executes(context -> stopFollowing(context.getSource())))
				.then(class_2170.method_9244("player", class_2186.method_9305())
						.executes(context -> startFollowing(context.getSource(), class_2186.method_9315(context, "player")))))
		);

		ServerTickEvents.END_SERVER_TICK.register(ObverioMod::onServerTick);
		LOGGER.info("Obverio initialized");
	}

	private static int startFollowing(class_2168 source, class_3222 target) throws CommandSyntaxException {
		class_3222 follower = source.method_9207();
		if (follower.method_5667().equals(target.method_5667())) {
			source.method_9213(class_2561.method_43470("You cannot follow yourself."));
			return 0;
		}

		// Storing the target's current dimension keeps the first tick from seeing a dimension
		// change.
		FOLLOWING.put(follower.method_5667(), new FollowState(target.method_5667(), target.method_51469().method_27983(), TELEPORT_INTERVAL_TICKS));
		source.method_9226(() -> class_2561.method_43470("Now following " + target.method_7334().name() + ". You will teleport to them every 10 seconds."), false);
		return 1;
	}

	private static int stopFollowing(class_2168 source) throws CommandSyntaxException {
		class_3222 follower = source.method_9207();
		// remove returns null when no entry existed, so one call both deletes the entry and
		// detects the not-following case.
		if (FOLLOWING.remove(follower.method_5667()) == null) {
			source.method_9213(class_2561.method_43470("You are not following anyone."));
			return 0;
		}

		source.method_9226(() -> class_2561.method_43470("Stopped following."), false);
		return 1;
	}

	private static void onServerTick(MinecraftServer server) {
		// An explicit iterator lets entries be removed during the loop without a
		// ConcurrentModificationException.
		var iterator = FOLLOWING.entrySet().iterator();
		while (iterator.hasNext()) {
			var entry = iterator.next();
			class_3222 follower = server.method_3760().method_14602(entry.getKey());
			FollowState state = entry.getValue();
			class_3222 target = server.method_3760().method_14602(state.targetId);

			// A missing follower is dropped silently, since there is nobody to message.
			if (follower == null) {
				iterator.remove();
				continue;
			}

			if (target == null) {
				follower.method_64398(class_2561.method_43470("Stopped following because that player left the server."));
				iterator.remove();
				continue;
			}

			class_5321<class_1937> targetDimension = target.method_51469().method_27983();
			boolean changedDimension = !targetDimension.equals(state.lastTargetDimension);
			state.lastTargetDimension = targetDimension;
			state.ticksUntilTeleport--;

			// Example: with the countdown at 150, a dimension change still teleports at once and
			// resets it to 200; otherwise the teleport happens after 200 ticks, when the countdown
			// reaches 0.
			if (!changedDimension && state.ticksUntilTeleport > 0) {
				continue;
			}

			teleportToTarget(follower, target);
			state.ticksUntilTeleport = TELEPORT_INTERVAL_TICKS;
		}
	}

	private static void teleportToTarget(class_3222 follower, class_3222 target) {
		class_3218 destination = target.method_51469();
		// Uses the target's world, its three coordinates and its two rotation values taken from
		// the target.
		follower.method_48105(
				destination,
				target.method_23317(),
				target.method_23318(),
				target.method_23321(),
				Set.of(),
				target.method_36454(),
				target.method_36455(),
				true);
	}

	/**
	 * targetId is fixed, while the dimension and the countdown are overwritten on every tick.
	 */
	private static final class FollowState {
		private final UUID targetId;
		private class_5321<class_1937> lastTargetDimension;
		private int ticksUntilTeleport;

		private FollowState(UUID targetId, class_5321<class_1937> lastTargetDimension, int ticksUntilTeleport) {
			this.targetId = targetId;
			this.lastTargetDimension = lastTargetDimension;
			this.ticksUntilTeleport = ticksUntilTeleport;
		}
	}
}
