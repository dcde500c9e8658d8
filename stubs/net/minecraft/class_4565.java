// Stand-in for Minecraft's command storage: a compound for each identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_4565 {
    private final Map<class_2960, class_2487> storage = new HashMap<>();

    public class_2487 get(class_2960 id) {
        return storage.computeIfAbsent(id, key -> new class_2487());
    }
}
