// Stand-in for Minecraft's block position argument: three whole numbers.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2262 implements ArgumentType<class_2338> {
    public static class_2262 method_9698() {
        return new class_2262();
    }

    public static class_2338 method_9696(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2338.class);
    }

    @Override
    public class_2338 parse(StringReader reader) throws CommandSyntaxException {
        try {
            // Only absolute whole numbers; Minecraft also accepts ~ relative and ^ local
            // coordinates.
            return new class_2338(Integer.parseInt(reader.readWord()), Integer.parseInt(reader.readWord()), Integer.parseInt(reader.readWord()));
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException(class_2561.method_43471("argument.pos3d.incomplete"));
        }
    }
}
