// Stand-in for Minecraft's world: block entities by position, entities by id, and a scoreboard.
package net.minecraft;

import java.util.Map;

public abstract class class_1937 {
    public final Map<class_2338, class_2586> blockEntities;
    public final Map<Integer, class_1297> entities;
    private final class_269 scoreboard;

    protected class_1937(Map<class_2338, class_2586> blockEntities, Map<Integer, class_1297> entities, class_269 scoreboard) {
        this.blockEntities = blockEntities;
        this.entities = entities;
        this.scoreboard = scoreboard;
    }

    /**
     * Any stored position is found; Minecraft returns null outside the height limit.
     */
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    public class_269 method_8428() {
        return scoreboard;
    }
}
