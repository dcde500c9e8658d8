// Stand-in for Minecraft's one-line text widget.
package net.minecraft;

public class class_7842 extends class_8130 {
    public class_7842(class_2561 message, class_327 font) {
        super(0, 0, font.method_27525(message), 9, message, font);
    }

    @Override
    public void method_75796(class_12225 visitor) {
        visitor.accept(0, 0, getMessage());
    }
}
