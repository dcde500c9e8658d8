// Stand-in for Minecraft's NBT text formatter: SNBT, one entry a line when given an indent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5628 {
    private final String indent;

    public class_5628(String indent) {
        this.indent = indent;
    }

    /**
     * Gives plain text, while Minecraft's formatter colours keys, strings and numbers.
     */
    public class_2561 method_32305(class_2520 tag) {
        return class_2561.method_43470(format(tag, ""));
    }

    String format(class_2520 tag, String depth) {
        String inner = depth + indent;
        List<String> parts = new ArrayList<>();
        if (tag instanceof class_2487 compound) {
            for (String key : compound.method_10541())
                parts.add(inner + class_2522.key(key) + ": " + format(compound.method_10580(key), inner));
        } else if (tag instanceof class_2499 list) {
            for (class_2520 element : list)
                parts.add(inner + format(element, inner));
        } else {
            return tag.toString();
        }
        String open = tag instanceof class_2487 ? "{" : "[", close = tag instanceof class_2487 ? "}" : "]";
        if (parts.isEmpty())
            return open + close;
        String newLine = indent.isEmpty() ? "" : "\n";
        return open + newLine + String.join(indent.isEmpty() ? ", " : ",\n", parts) + newLine + (indent.isEmpty() ? "" : depth) + close;
    }
}
