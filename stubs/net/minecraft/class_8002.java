// Stand-in for Minecraft's tooltip background.
package net.minecraft;

public class class_8002 {
    public static void method_47946(class_332 context, int x, int y, int width, int height, class_2960 texture) {
        // Ignores the texture and fills one flat rectangle, unlike the game.
        context.method_25294(x, y, x + width, y + height, 0xF0100010);
    }
}
