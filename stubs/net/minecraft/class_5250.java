// Stand-in for Minecraft's mutable text: a literal or a translation, a style and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    /**
     * Only %s and %n$s are handled, while Minecraft's translations also turn %% into a percent
     * sign.
     */
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");
    private final String literal;
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_10977(formatting));
    }

    public class_5250 method_27696(class_2583 style) {
        return method_10862(style.withParent(this.style));
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public class_5250 method_27662() {
        return new class_5250(literal, key, args);
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder();
        visit((run, style) -> text.append(run), class_2583.field_24360);
        return text.toString();
    }

    /**
     * Visits every run, while Minecraft's visitors can stop early by returning a value.
     */
    @Override
    public void visit(BiConsumer<String, class_2583> visitor, class_2583 parent) {
        class_2583 own = style.withParent(parent);
        if (key == null) {
            visitor.accept(literal, own);
        } else {
            String pattern = class_2477.TRANSLATIONS.getOrDefault(key, key);
            Matcher matcher = ARGUMENT.matcher(pattern);
            int last = 0, next = 0;
            while (matcher.find()) {
                visitor.accept(pattern.substring(last, matcher.start()), own);
                Object arg = args[matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1];
                if (arg instanceof class_2561 text)
                    text.visit(visitor, own);
                else
                    visitor.accept(String.valueOf(arg), own);
                last = matcher.end();
            }
            visitor.accept(pattern.substring(last), own);
        }
        for (class_2561 sibling : siblings)
            sibling.visit(visitor, own);
    }
}
