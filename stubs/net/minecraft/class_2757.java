// Stand-in for Minecraft's score update packet.
package net.minecraft;

import java.util.Optional;

public record class_2757(String owner, String objective, int score, Optional<class_2561> display, Optional<class_9022> numberFormat) {
    public static final class_9139<class_9129, class_2757> field_47988 = class_9129.queued();
}
