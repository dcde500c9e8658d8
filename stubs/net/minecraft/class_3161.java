// Stand-in for Minecraft's block data object.
package net.minecraft;

public class class_3161 implements class_3162 {
    private final class_2586 blockEntity;
    private final class_2338 field_13783;

    public class_3161(class_2586 blockEntity, class_2338 pos) {
        this.blockEntity = blockEntity;
        this.field_13783 = pos;
    }

    @Override
    public class_2487 method_13881() {
        // Gives the stored compound, without the id and position entries Minecraft writes for a
        // block entity.
        return blockEntity.nbt;
    }
}
