// Stand-in for Minecraft's client player.
package net.minecraft;

public class class_746 extends class_1297 {
    public final class_634 field_3944 = new class_634();

    public class_746(class_638 world) {
        super(world, class_2561.method_43470("Player"));
    }

    /**
     * Fixed here, unlike Minecraft, which reads it from a player attribute.
     */
    public double method_55755() {
        return 3.0;
    }
}
