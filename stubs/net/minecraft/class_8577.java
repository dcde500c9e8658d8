// Stand-in for Minecraft's scrollable text widget; the stand-in never scrolls.
package net.minecraft;

public class class_8577 extends class_339 {
    private final class_7940 field_44948;

    public class_8577(int x, int y, int width, int height, class_2561 message, class_327 font) {
        super(x, y, width, height, message);
        field_44948 = new class_7940(message, font);
    }

    @Override
    public void method_25355(class_2561 message) {
        super.method_25355(message);
        field_44948.method_25355(message);
    }

    /**
     * Always 0 here, where the game returns the current scroll offset.
     */
    public double method_44387() {
        return 0;
    }

    protected int method_44391() {
        return field_44948.method_25364();
    }

    protected void method_65511(class_332 context, int left, int top, int right, int bottom) {
        context.method_25294(left, top, right, bottom, 0xFF000000);
    }

    // Draws the background, then the lines that fit inside the widget, 4 pixels in.
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int left = method_46426(), top = method_46427(), bottom = top + method_25364();
        method_65511(context, left, top, left + method_25368(), bottom);
        int y = top + 4 - (int) method_44387();
        field_44948.method_75796((lineX, lineY, line) -> {
            if (y + lineY + 9 <= bottom)
                context.method_27535(field_44948.method_48977(), line, left + 4 + lineX, y + lineY, -1);
        });
    }
}
