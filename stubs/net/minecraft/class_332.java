// Stand-in for Minecraft's draw context: it records the text drawn, with position and colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Text(int x, int y, String text, int color) {
    }

    public final List<Text> texts = new ArrayList<>();

    /**
     * Fills and lines draw nothing here, unlike Minecraft's draw context.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_51738(int x1, int x2, int y, int color) {
    }

    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        texts.add(new Text(x, y, text.getString(), color));
        return x + font.method_27525(text);
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_27535(font, text, x, y, color);
    }
}
