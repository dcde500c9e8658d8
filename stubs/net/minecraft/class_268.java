// Stand-in for Minecraft's team; the stand-in has none, so a name stays as it is.
package net.minecraft;

public class class_268 {
    public static class_5250 method_1142(class_268 team, class_2561 name) {
        return class_2561.method_43473().method_10852(name);
    }
}
