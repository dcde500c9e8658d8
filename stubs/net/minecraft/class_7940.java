// Stand-in for Minecraft's multi-line text widget: it lays its text out in lines at its newlines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7940 extends class_8130 {
    public class_7940(class_2561 message, class_327 font) {
        super(0, 0, 0, 0, message, font);
    }

    /**
     * Lines break here only at newlines, unlike the game's multi-line widget, which also wraps
     * text to a maximum width.
     */
    private List<class_5250> lines() {
        List<class_5250> lines = new ArrayList<>(List.of(class_2561.method_43473()));
        getMessage().visit((run, style) -> {
            String[] parts = run.split("\n", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i > 0)
                    lines.add(class_2561.method_43473());
                lines.getLast().method_10852(class_2561.method_43470(parts[i]).method_10862(style));
            }
        }, class_2583.field_24360);
        return lines;
    }

    @Override
    public int method_25364() {
        return lines().size() * 9;
    }

    @Override
    public void method_75796(class_12225 visitor) {
        List<class_5250> lines = lines();
        for (int i = 0; i < lines.size(); i++)
            visitor.accept(0, i * 9, lines.get(i));
    }
}
