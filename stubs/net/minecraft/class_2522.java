// Stand-in for Minecraft's SNBT reader: compounds, lists, ints and strings; it also reads NBT paths.
package net.minecraft;

public class class_2522 {
    final String text;
    int at;

    class_2522(String text) {
        this.text = text;
    }

    /**
     * Returns whatever value the text starts with and throws nothing, while Minecraft's reader
     * returns a compound and throws a syntax error on malformed or trailing text.
     */
    public static class_2520 method_10718(String snbt) {
        return new class_2522(snbt).value();
    }

    class_2520 value() {
        if (next('{')) {
            class_2487 compound = new class_2487();
            while (!next('}')) {
                String key = word();
                next(':');
                compound.method_10566(key, value());
                next(',');
            }
            return compound;
        }
        if (next('[')) {
            class_2499 list = new class_2499();
            while (!next(']')) {
                list.add(value());
                next(',');
            }
            return list;
        }
        boolean quoted = peek('"');
        String word = word();
        // Only plain whole numbers become numbers here, as ints, while Minecraft also reads
        // decimals, suffixed numbers and true or false as numeric tags.
        return !quoted && word.matches("-?\\d+") ? new class_2497(Integer.parseInt(word)) : class_2519.method_23256(word);
    }

    boolean peek(char c) {
        while (at < text.length() && Character.isWhitespace(text.charAt(at)))
            at++;
        return at < text.length() && text.charAt(at) == c;
    }

    boolean next(char c) {
        boolean found = peek(c);
        if (found)
            at++;
        return found;
    }

    String word() {
        StringBuilder word = new StringBuilder();
        if (next('"')) {
            while (text.charAt(at) != '"') {
                if (text.charAt(at) == '\\')
                    at++;
                word.append(text.charAt(at++));
            }
            at++;
        } else {
            while (at < text.length() && plain(text.charAt(at)))
                word.append(text.charAt(at++));
        }
        return word.toString();
    }

    static boolean plain(int c) {
        return Character.isLetterOrDigit(c) || "_-+".indexOf(c) >= 0;
    }

    static String quote(String value) {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static String key(String key) {
        return !key.isEmpty() && key.chars().allMatch(class_2522::plain) ? key : quote(key);
    }
}
