// Stand-in for Minecraft's scrollable layout: its layout, cut to a height; the stand-in never scrolls.
package net.minecraft;

import java.util.function.Consumer;

public class class_11467 implements class_8021 {
    private final class_8667 layout;
    private int maxHeight;

    /**
     * The client argument is ignored in this stub, while Minecraft builds its scrolling container
     * with it.
     */
    public class_11467(class_310 client, class_8667 layout, int height) {
        this.layout = layout;
        this.maxHeight = height;
    }

    public void method_71807(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public int method_46426() {
        return layout.method_46426();
    }

    @Override
    public int method_46427() {
        return layout.method_46427();
    }

    @Override
    public int method_25368() {
        return layout.method_25368() + 10;
    }

    @Override
    public int method_25364() {
        return Math.min(layout.method_25364(), maxHeight);
    }

    @Override
    public void setPosition(int x, int y) {
        layout.setPosition(x, y);
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        layout.method_48206(consumer);
    }
}
