// Stand-in for Minecraft's directional layout: children in a row or a column with spacing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.IntStream;

public class class_8667 implements class_8021 {
    private final boolean vertical;
    private final List<class_8021> children = new ArrayList<>();
    private final class_7847 positioner = new class_7847();
    private int spacing;
    private int x;
    private int y;

    private class_8667(boolean vertical) {
        this.vertical = vertical;
    }

    public static class_8667 method_52741() {
        return new class_8667(true);
    }

    public static class_8667 method_52742() {
        return new class_8667(false);
    }

    public class_8667 method_52735(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public class_7847 method_52740() {
        return positioner;
    }

    public <T extends class_8021> T method_52736(T child) {
        children.add(child);
        return child;
    }

    private int size(boolean widths, boolean sum) {
        IntStream sizes = children.stream().mapToInt(child -> widths ? child.method_25368() : child.method_25364());
        return sum ? sizes.sum() + spacing * Math.max(0, children.size() - 1) : sizes.max().orElse(0);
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
        return size(true, !vertical);
    }

    @Override
    public int method_25364() {
        return size(false, vertical);
    }

    @Override
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        method_48222();
    }

    /**
     * Every child is placed with the one shared positioner as it stands now, whereas the game
     * copies the main positioner for each child when it is added.
     */
    public void method_48222() {
        int along = vertical ? y : x;
        for (class_8021 child : children) {
            int across = vertical
                    ? (positioner.centerX ? (method_25368() - child.method_25368()) / 2 : 0)
                    : (positioner.centerY ? (method_25364() - child.method_25364()) / 2 : 0);
            if (vertical)
                child.setPosition(x + across, along);
            else
                child.setPosition(along, y + across);
            along += (vertical ? child.method_25364() : child.method_25368()) + spacing;
        }
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        children.forEach(child -> child.method_48206(consumer));
    }
}
