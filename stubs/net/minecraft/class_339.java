// Stand-in for Minecraft's clickable widget.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_339 implements class_8021 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    protected boolean field_22762;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    @Override
    public int method_25368() {
        return field_22758;
    }

    @Override
    public int method_25364() {
        return field_22759;
    }

    @Override
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void method_25358(int width) {
        field_22758 = width;
    }

    public void method_53533(int height) {
        field_22759 = height;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        consumer.accept(this);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        field_22762 = method_25405(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /**
     * Always false here, while Minecraft's widget plays the click sound and runs its click action
     * when an active, visible widget is clicked with a valid button.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        return false;
    }

    /**
     * No active or visible check, which Minecraft's version makes.
     */
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + method_25368() && mouseY < y + method_25364();
    }

    public boolean method_37303() {
        return true;
    }

    protected boolean method_25351(class_11909.Input input) {
        return input.button() == 0;
    }

    public void method_25354(class_1144 soundManager) {
        soundManager.method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
    }
}
