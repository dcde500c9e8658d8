// Stand-in for Minecraft's server world.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(new HashMap<>(), new LinkedHashMap<>(), server.method_3845());
        this.server = server;
    }

    public class_2995 method_14170() {
        return (class_2995) method_8428();
    }
}
