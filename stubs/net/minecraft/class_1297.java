// Stand-in for Minecraft's entity: an id, a name, a position, a look direction and its data.
package net.minecraft;

public class class_1297 {
    private static int lastId;
    private final int id = ++lastId;
    public final class_1937 world;
    private final class_2561 name;
    public double x;
    public double y;
    public double z;
    public class_243 look = new class_243(0, 0, 1);
    public class_2487 nbt = new class_2487();

    public class_1297(class_1937 world, class_2561 name) {
        this.world = world;
        this.name = name;
    }

    public int method_5628() {
        return id;
    }

    public class_2561 method_5476() {
        return name;
    }

    /**
     * Every entity gets a 0.6 by 1.8 box; Minecraft sizes it by entity type.
     */
    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + 1.62, z);
    }

    public class_243 method_5828(float tickDelta) {
        return look;
    }

    public void method_5773() {
    }
}
