// Stand-in for Minecraft's layout positioner: how a layout aligns its children across its direction.
package net.minecraft;

public class class_7847 {
    boolean centerX;
    boolean centerY;

    public class_7847 method_46461() {
        centerX = false;
        return this;
    }

    public class_7847 method_46467() {
        centerX = true;
        return this;
    }

    public class_7847 method_46474() {
        centerY = true;
        return this;
    }
}
