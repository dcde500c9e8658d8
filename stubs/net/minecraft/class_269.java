// Stand-in for Minecraft's scoreboard: objectives by name, each with its scores; it has no teams.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new LinkedHashMap<>();

    /**
     * A taken name is replaced and the criterion and auto-update flag are ignored, while Minecraft
     * throws on a duplicate name.
     */
    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType, boolean displayAutoUpdate, class_9022 numberFormat) {
        class_266 objective = new class_266(this, name, displayName, renderType, numberFormat);
        objectives.put(name, objective);
        return objective;
    }

    public class_266 method_1170(String name) {
        return objectives.get(name);
    }

    public Collection<class_266> method_1151() {
        return objectives.values();
    }

    public void method_1194(class_266 objective) {
        objectives.remove(objective.method_1113());
    }

    public Collection<class_9011> method_1184(class_266 objective) {
        return List.copyOf(objective.scores.values());
    }

    public void setScore(class_266 objective, class_9011 entry) {
        objective.scores.put(entry.comp_2127(), entry);
    }

    public class_268 method_1164(String scoreHolder) {
        return null;
    }
}
