// Stand-in for Brigadier's dispatcher and builders: the command tree.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.*;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
	private final List<Node<S>> roots = new ArrayList<>();

	public void register(Node<S> command) { roots.add(command); }

	public int execute(String input, S source) {
		Map<String, Object> arguments = new HashMap<>();
		List<Node<S>> nodes = roots;
		Node<S> node = null;
		for (String word : input.split(" ")) {
			node = null;
			for (Node<S> child : nodes) {
				if (child.type == null && child.name.equals(word)) node = child;
				// Any typed child takes the word through Integer.parseInt, so a non-number throws
				// NumberFormatException, unlike Brigadier, which throws CommandSyntaxException.
				if (child.type != null) arguments.put((node = child).name, Integer.parseInt(word));
			}
			if (node == null) throw new IllegalArgumentException("Unknown command: " + input);
			nodes = node.children;
		}
		if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
		return node.command.applyAsInt(new CommandContext<>(source, arguments));
	}

	// A literal, or an integer argument when it has a type.
	public static class Node<S> {
		final String name;
		final IntegerArgumentType type;
		final List<Node<S>> children = new ArrayList<>();
		ToIntFunction<CommandContext<S>> command;

		public Node(String name, IntegerArgumentType type) {
			this.name = name;
			this.type = type;
		}

		public Node<S> executes(ToIntFunction<CommandContext<S>> command) {
			this.command = command;
			return this;
		}

		public Node<S> then(Node<S> child) {
			children.add(child);
			return this;
		}
	}
}
