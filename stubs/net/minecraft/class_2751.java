// Stand-in for Minecraft's objective update packet.
package net.minecraft;

import java.util.Optional;

public class class_2751 {
    public static final class_9139<class_9129, class_2751> field_47985 = class_9129.queued();
    private final String name;
    private final class_2561 displayName;
    private final class_274.class_275 type;
    private final Optional<class_9022> numberFormat;

    /**
     * The mode is ignored here, while Minecraft's packet keeps it and leaves out the display
     * fields when an objective is removed.
     */
    public class_2751(class_266 objective, int mode) {
        name = objective.method_1113();
        displayName = objective.method_1114();
        type = objective.getRenderType();
        numberFormat = Optional.ofNullable(objective.getNumberFormat());
    }

    public String method_11835() {
        return name;
    }

    public class_2561 method_11836() {
        return displayName;
    }

    public class_274.class_275 method_11839() {
        return type;
    }

    public Optional<class_9022> method_55336() {
        return numberFormat;
    }
}
