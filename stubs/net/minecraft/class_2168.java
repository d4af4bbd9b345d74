// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_9207) {
	public void method_9213(class_2561 text) {
		method_9207.method_64398(text);
	}

	/**
	 * Unlike Minecraft, broadcastToOps is ignored, so operators get no copy.
	 */
	public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
		method_9207.method_64398(text.get());
	}
}
