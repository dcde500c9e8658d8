// Stand-in for Minecraft's text codecs.
package net.minecraft;

public class class_8824 {
    public static final class_9139<class_9129, class_2561> field_49666 = class_9129.queued();
}
