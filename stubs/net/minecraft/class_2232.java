// Stand-in for Minecraft's identifier argument.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class class_2232 implements ArgumentType<class_2960> {
    public static class_2232 method_9441() {
        return new class_2232();
    }

    public static class_2960 method_9443(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2960.class);
    }

    @Override
    public class_2960 parse(StringReader reader) {
        String[] id = reader.readWord().split(":", 2);
        return id.length == 1 ? class_2960.method_60655("minecraft", id[0]) : class_2960.method_60655(id[0], id[1]);
    }
}
