// Stand-in for Minecraft's axis-aligned box.
package net.minecraft;

public class class_238 {
    final double[] min;
    final double[] max;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    public class_238 method_18804(class_243 v) {
        return new class_238(min[0] + Math.min(v.field_1352, 0), min[1] + Math.min(v.field_1351, 0), min[2] + Math.min(v.field_1350, 0),
                max[0] + Math.max(v.field_1352, 0), max[1] + Math.max(v.field_1351, 0), max[2] + Math.max(v.field_1350, 0));
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(min[0] - x, min[1] - y, min[2] - z, max[0] + x, max[1] + y, max[2] + z);
    }

    /**
     * Boxes that only touch count as intersecting here; Minecraft's box intersection needs real
     * overlap.
     */
    boolean intersects(class_238 other) {
        for (int a = 0; a < 3; a++)
            if (other.max[a] < min[a] || other.min[a] > max[a])
                return false;
        return true;
    }

    // The fraction of the segment from start to end at which it enters the box, or -1 when it misses.
    double raycast(class_243 start, class_243 end) {
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] to = {end.field_1352, end.field_1351, end.field_1350};
        double enter = 0, exit = 1;
        for (int a = 0; a < 3; a++) {
            double length = to[a] - from[a];
            if (length == 0) {
                if (from[a] < min[a] || from[a] > max[a])
                    return -1;
                continue;
            }
            double t1 = (min[a] - from[a]) / length, t2 = (max[a] - from[a]) / length;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit ? enter : -1;
    }
}
