// Stand-in for Minecraft's objective argument.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2214 implements ArgumentType<String> {
    public static class_2214 method_9391() {
        return new class_2214();
    }

    public static class_266 method_9395(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String objective = context.getArgument(name, String.class);
        class_266 found = context.getSource().method_9211().method_3845().method_1170(objective);
        if (found == null)
            throw new CommandSyntaxException(class_2561.method_43469("arguments.objective.notFound", objective));
        return found;
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readWord();
    }
}
