// Stand-in for Minecraft's visitor of the text lines a widget draws, at positions inside the widget.
package net.minecraft;

public interface class_12225 {
    void accept(int x, int y, class_2561 line);

    class class_12226 implements class_12225 {
        private final class_327 font;
        private final int x;
        private final int y;
        private class_2583 result;

        public class_12226(class_327 font, int x, int y) {
            this.font = font;
            this.x = x;
            this.y = y;
        }

        // Keeps the style with a click event under the point.
        @Override
        public void accept(int lineX, int lineY, class_2561 line) {
            if (y < lineY || y >= lineY + 9)
                return;
            int[] left = {lineX};
            line.visit((run, style) -> {
                int width = font.method_27525(class_2561.method_43470(run));
                if (x >= left[0] && x < left[0] + width && style.method_10970() != null)
                    result = style;
                left[0] += width;
            }, class_2583.field_24360);
        }

        public class_2583 method_75777() {
            return result;
        }
    }
}
