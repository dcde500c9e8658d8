// Stand-in for Minecraft's widget: a box that a layout places.
package net.minecraft;

import java.util.function.Consumer;

public interface class_8021 {
    int method_46426();

    int method_46427();

    int method_25368();

    int method_25364();

    void setPosition(int x, int y);

    void method_48206(Consumer<class_339> consumer);
}
