// Stand-in for Minecraft's projectile utilities: the entity raycast.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    // The nearest other entity inside the box whose bounding box the segment crosses.
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistanceSquared) {
        class_3966 nearest = null;
        double nearestAt = Double.MAX_VALUE;
        for (class_1297 other : entity.world.entities.values()) {
            class_238 bounds = other.method_5829();
            double at = bounds.raycast(start, end);
            if (other != entity && predicate.test(other) && box.intersects(bounds) && at >= 0 && at < nearestAt) {
                nearest = new class_3966(other);
                nearestAt = at;
            }
        }
        return nearest;
    }
}
