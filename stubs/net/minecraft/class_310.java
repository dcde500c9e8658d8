// Stand-in for Minecraft's client: its world, player, screen, hud, options, keyboard and sounds, in a 400 by 240 window.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_329 field_1705 = new class_329();
    public class_746 field_1724;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_309 field_1774 = new class_309();
    public final class_327 textRenderer = new class_327();
    private final class_1144 soundManager = new class_1144();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    /**
     * Only stores and initialises the screen, while Minecraft also calls the old screen's removal
     * hook first.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null)
            screen.init(this, 400, 240);
    }

    public class_1297 method_1560() {
        return field_1724;
    }
}
