// Stand-in for Minecraft's math helper.
package net.minecraft;

public class class_3532 {
    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    public static double method_33723(double value) {
        return value * value;
    }
}
