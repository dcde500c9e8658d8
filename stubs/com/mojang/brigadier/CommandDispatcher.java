// Stand-in for brigadier's dispatcher: it follows the first node that reads each part of the input and runs the last one's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns nothing here, while brigadier's register returns the built node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(root, new StringReader(input, 0), new HashMap<>(), source);
    }

    private int execute(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> arguments, S source) throws CommandSyntaxException {
        if (!reader.canRead() && node.command != null)
            return node.command.run(new CommandContext<>(source, arguments));
        CommandSyntaxException error = new CommandSyntaxException(() -> "Unknown or incomplete command");
        // Follows the first child that reads, with no backtracking; brigadier tries each fitting
        // child and keeps the best parse.
        for (ArgumentBuilder<S, ?> child : node.children) {
            StringReader childReader = reader.copy();
            Map<String, Object> childArguments = new HashMap<>(arguments);
            boolean read;
            try {
                read = reader.canRead() && child.parse(childReader, childArguments);
            } catch (CommandSyntaxException e) {
                error = e;
                continue;
            }
            if (read)
                return execute(child, childReader, childArguments, source);
        }
        throw error;
    }
}
