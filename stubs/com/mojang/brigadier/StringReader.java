// Stand-in for brigadier's reader: it reads a command a word at a time; a quoted part stays in its word.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string, int cursor) {
        this.string = string;
        this.cursor = cursor;
    }

    public StringReader copy() {
        return new StringReader(string, cursor);
    }

    public boolean canRead() {
        while (cursor < string.length() && string.charAt(cursor) == ' ')
            cursor++;
        return cursor < string.length();
    }

    public String readWord() {
        canRead();
        int start = cursor;
        boolean quoted = false;
        for (; cursor < string.length() && (quoted || string.charAt(cursor) != ' '); cursor++)
            if (string.charAt(cursor) == '"' && string.charAt(cursor - 1) != '\\')
                quoted = !quoted;
        return string.substring(start, cursor);
    }
}
