// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Node;

public final class class_2170 {
	public static Node<class_2168> method_9247(String name) {
		return new Node<>(name, false);
	}

	/**
	 * The type is ignored here.
	 */
	public static Node<class_2168> method_9244(String name, class_2186 type) {
		return new Node<>(name, true);
	}
}
