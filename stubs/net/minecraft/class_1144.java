// Stand-in for Minecraft's sound manager; the stand-in has no sound device, so it plays nothing.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
    }
}
