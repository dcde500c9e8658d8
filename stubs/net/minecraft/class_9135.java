// Stand-in for Minecraft's packet codecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, String> field_48554 = class_9129.queued();
}
