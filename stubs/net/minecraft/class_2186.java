// Stand-in for Minecraft's entity argument: @s or an entity's name.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9309() {
        return new class_2186();
    }

    public static class_1297 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String target = context.getArgument(name, String.class);
        // Only @s or any entity's exact name; Minecraft also takes other selectors and UUIDs.
        class_1297 entity = target.equals("@s") ? context.getSource().method_44023() : context.getSource().method_9225().entities.values().stream()
                .filter(candidate -> candidate.method_5476().getString().equals(target)).findFirst().orElse(null);
        if (entity == null)
            throw new CommandSyntaxException(class_2561.method_43471("argument.entity.notfound.entity"));
        return entity;
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readWord();
    }
}
