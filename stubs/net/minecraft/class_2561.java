// Stand-in for Minecraft's text component.
package net.minecraft;

import com.mojang.brigadier.Message;

import java.util.function.BiConsumer;

public interface class_2561 extends Message {
    class_2583 method_10866();

    class_5250 method_27662();

    // Hands each run of text to the visitor with its style, this component's style filled in from the parent's.
    void visit(BiConsumer<String, class_2583> visitor, class_2583 parent);

    static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_54159(String key, Object... args) {
        return method_43469(key, args);
    }
}
