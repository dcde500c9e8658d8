// Stand-in for Minecraft's scoreboard objective; the stand-in keeps its scores in it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_266 {
    /**
     * Scores live in the objective here, while Minecraft's scoreboard stores them by holder.
     */
    final Map<String, class_9011> scores = new LinkedHashMap<>();
    private final class_269 scoreboard;
    private final String name;
    private class_2561 displayName;
    private class_274.class_275 renderType;
    private class_9022 numberFormat;

    class_266(class_269 scoreboard, String name, class_2561 displayName, class_274.class_275 renderType, class_9022 numberFormat) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = displayName;
        this.renderType = renderType;
        this.numberFormat = numberFormat;
    }

    public String method_1113() {
        return name;
    }

    public class_2561 method_1114() {
        return displayName;
    }

    /**
     * These setters only store the value, while Minecraft's also tell the scoreboard of the
     * change.
     */
    public void method_1121(class_2561 displayName) {
        this.displayName = displayName;
    }

    public class_274.class_275 getRenderType() {
        return renderType;
    }

    public void method_1115(class_274.class_275 renderType) {
        this.renderType = renderType;
    }

    public class_269 method_1117() {
        return scoreboard;
    }

    public class_9022 getNumberFormat() {
        return numberFormat;
    }

    public class_9022 method_55380(class_9022 fallback) {
        return numberFormat != null ? numberFormat : fallback;
    }

    public void method_55382(class_9022 numberFormat) {
        this.numberFormat = numberFormat;
    }
}
