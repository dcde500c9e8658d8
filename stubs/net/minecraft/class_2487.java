// Stand-in for Minecraft's NBT compound tag.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    /**
     * Keys stay in insertion order here, unlike Minecraft's compound, which keeps them in a hash
     * map.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public class_2520 method_10566(String key, class_2520 value) {
        return entries.put(key, value);
    }

    @Override
    public String toString() {
        return new class_5628("").format(this, "");
    }
}
