// Stand-in for Minecraft's storage data object.
package net.minecraft;

public class class_4580 implements class_3162 {
    private final class_4565 storage;
    private final class_2960 field_20858;

    public class_4580(class_4565 storage, class_2960 id) {
        this.storage = storage;
        this.field_20858 = id;
    }

    @Override
    public class_2487 method_13881() {
        return storage.get(field_20858);
    }
}
