// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
	private final Node<S> root = new Node<>("", false);

	public void register(Node<S> node) {
		root.then(node);
	}

	public int execute(String input, S source) {
		Node<S> node = root;
		Map<String, String> arguments = new HashMap<>();
		for (String word : input.split(" ")) {
			// Unlike Brigadier, which throws CommandSyntaxException for unparsable input, any
			// unmatched word here goes to the argument child, or to null.
			node = node.children.getOrDefault(word, node.children.get(null));
			if (node.argument) {
				arguments.put(node.name, word);
			}
		}
		return node.command.applyAsInt(new Context<>(source, arguments));
	}

	public static class Node<S> {
		private final String name;
		private final boolean argument;
		// The argument child is kept under null.
		private final Map<String, Node<S>> children = new HashMap<>();
		private ToIntFunction<Context<S>> command;

		public Node(String name, boolean argument) {
			this.name = name;
			this.argument = argument;
		}

		public Node<S> then(Node<S> child) {
			children.put(child.argument ? null : child.name, child);
			return this;
		}

		public Node<S> executes(ToIntFunction<Context<S>> command) {
			this.command = command;
			return this;
		}
	}

	public record Context<S>(S getSource, Map<String, String> arguments) {
	}
}
