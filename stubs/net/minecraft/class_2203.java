// Stand-in for Minecraft's NBT path argument: paths of keys (plain or quoted) and list indexes, such as a.b[0]."odd key".
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class class_2203 implements ArgumentType<class_2203.class_2209> {
    public static class_2203 method_9360() {
        return new class_2203();
    }

    public static class_2209 method_9358(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2209.class);
    }

    @Override
    public class_2209 parse(StringReader reader) throws CommandSyntaxException {
        return new class_2209(reader.readWord());
    }

    public static class class_2209 {
        private final String text;
        private final List<Object> nodes = new ArrayList<>();

        public class_2209(String text) throws CommandSyntaxException {
            this.text = text;
            class_2522 reader = new class_2522(text);
            while (reader.at < text.length()) {
                int start = reader.at;
                if (reader.next('[')) {
                    String index = reader.word();
                    // An empty or non-numeric index is refused; in Minecraft [] selects every
                    // element and [{...}] filters compounds.
                    if (!reader.next(']') || !index.matches("-?\\d+"))
                        throw new CommandSyntaxException(class_2561.method_43471("arguments.nbtpath.node.invalid"));
                    nodes.add(Integer.parseInt(index));
                } else {
                    nodes.add(reader.word());
                }
                if (reader.at == start)
                    throw new CommandSyntaxException(class_2561.method_43471("arguments.nbtpath.node.invalid"));
                reader.next('.');
            }
        }

        public List<class_2520> method_9366(class_2520 tag) throws CommandSyntaxException {
            for (Object node : nodes) {
                if (tag instanceof class_2487 compound && node instanceof String key)
                    tag = compound.method_10580(key);
                else if (tag instanceof class_2499 list && node instanceof Integer index && index < list.size() && -index <= list.size())
                    tag = list.get(index < 0 ? list.size() + index : index);
                else
                    tag = null;
            }
            if (tag == null)
                throw new CommandSyntaxException(class_2561.method_43469("arguments.nbtpath.nothing_found", text));
            // Always one tag; a Minecraft path can match several, as with [].
            return List.of(tag);
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
