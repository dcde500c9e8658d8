// Stand-in for Minecraft's text style: a colour and a click event.
package net.minecraft;

/**
 * Holds only a colour and a click event, while Minecraft's style also has bold, italic and more.
 */
public record class_2583(class_5251 color, class_2558 clickEvent) {
    public static final class_2583 field_24360 = new class_2583(null, null);

    public class_5251 method_10973() {
        return color;
    }

    public class_2558 method_10970() {
        return clickEvent;
    }

    public class_2583 method_10977(class_124 formatting) {
        return new class_2583(new class_5251(formatting.rgb), clickEvent);
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(color, clickEvent);
    }

    public class_2583 withParent(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, clickEvent != null ? clickEvent : parent.clickEvent);
    }
}
