// Stand-in for Minecraft's formatting codes, the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1054(0xFFFF55),
    field_1061(0xFF5555),
    field_1075(0x55FFFF);

    final int rgb;

    class_124(int rgb) {
        this.rgb = rgb;
    }
}
