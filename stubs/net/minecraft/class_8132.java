// Stand-in for Minecraft's three-part screen layout: a 33-pixel header, the body, a 33-pixel footer.
package net.minecraft;

import java.util.function.Consumer;

public class class_8132 {
    private final class_437 screen;
    private class_8021 header;
    private class_8021 body;

    public class_8132(class_437 screen) {
        this.screen = screen;
    }

    public <T extends class_8021> T method_48992(T header) {
        this.header = header;
        return header;
    }

    public <T extends class_8021> T method_48999(T body) {
        this.body = body;
        return body;
    }

    public int method_48998() {
        return 33;
    }

    public int method_57727() {
        // Subtracts two fixed 33-pixel bars, though this stub takes no footer widget and its
        // header height cannot be changed as in the game.
        return screen.field_22790 - 66;
    }

    public int method_25368() {
        return screen.field_22789;
    }

    public void method_48206(Consumer<class_339> consumer) {
        header.method_48206(consumer);
        body.method_48206(consumer);
    }

    public void method_48222() {
        header.setPosition((method_25368() - header.method_25368()) / 2, (33 - header.method_25364()) / 2);
        body.setPosition((method_25368() - body.method_25368()) / 2, 33);
    }
}
