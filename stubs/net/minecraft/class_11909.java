// Stand-in for Minecraft's mouse click: where, and which button.
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, Input comp_4800) {
    public int method_74245() {
        return comp_4800.button();
    }

    public record Input(int button) {
    }
}
