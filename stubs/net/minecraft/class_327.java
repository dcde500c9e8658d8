// Stand-in for Minecraft's text renderer: 6 pixels a character, 9 a line.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }
}
