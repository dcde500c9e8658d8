// Stand-in for Minecraft's server player.
package net.minecraft;

public class class_3222 extends class_1297 {
    /**
     * Level 4 by default, while Minecraft takes the level from the server's operators.
     */
    public int permissionLevel = 4;

    public class_3222(class_3218 world, String name) {
        super(world, class_2561.method_43470(name));
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public String method_74861() {
        return method_5476().getString();
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
