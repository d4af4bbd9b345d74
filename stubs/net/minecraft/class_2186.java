// Stand-in for Minecraft's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Context;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_2186 {
	public static class_2186 method_9305() {
		return new class_2186();
	}

	/**
	 * Only exact names match here, unlike Minecraft, which also takes selectors.
	 */
	public static class_3222 method_9315(Context<class_2168> context, String name) {
		return context.getSource().method_9211().method_3760().stream()
				.filter(player -> player.method_7334().name().equals(context.arguments().get(name)))
				.findFirst()
				.orElseThrow(() -> new CommandSyntaxException("No player was found"));
	}
}
