// Stand-in for Minecraft's styled number format.
package net.minecraft;

public record class_9025(class_2583 style) implements class_9022 {
    public static final class_9025 field_47567 = new class_9025(class_2583.field_24360.method_10977(class_124.field_1061));

    @Override
    public class_5250 format(int number) {
        return class_2561.method_43470(String.valueOf(number)).method_10862(style);
    }
}
