// Stand-in for Minecraft's block entity: a position and its data.
package net.minecraft;

public class class_2586 {
    private final class_2338 pos;
    public final class_2487 nbt;

    public class_2586(class_2338 pos, class_2487 nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    public class_2338 method_11016() {
        return pos;
    }
}
