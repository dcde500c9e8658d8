// Stand-in for Minecraft's entity data object.
package net.minecraft;

public class class_3169 implements class_3162 {
    private final class_1297 field_13801;

    public class_3169(class_1297 entity) {
        this.field_13801 = entity;
    }

    @Override
    public class_2487 method_13881() {
        // Gives the stored compound rather than freshly written entity data, as Minecraft does.
        return field_13801.nbt;
    }
}
