// Stand-in for Minecraft's game options.
package net.minecraft;

public class class_315 {
    public int method_19345(float opacity) {
        return (int) (opacity * 255) << 24;
    }
}
