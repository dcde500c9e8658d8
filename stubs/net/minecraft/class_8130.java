// Stand-in for Minecraft's text widget base: it draws the lines that method_75796 visits.
package net.minecraft;

public abstract class class_8130 extends class_339 {
    private final class_327 font;

    public class_8130(int x, int y, int width, int height, class_2561 message, class_327 font) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public class_327 method_48977() {
        return font;
    }

    public abstract void method_75796(class_12225 visitor);

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        method_75796((x, y, line) -> context.method_27535(font, line, method_46426() + x, method_46427() + y, -1));
    }
}
