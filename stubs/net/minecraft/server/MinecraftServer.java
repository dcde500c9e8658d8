// Stand-in for Minecraft's server: its scoreboard, command storage and one world.
package net.minecraft.server;

import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_4565;

public class MinecraftServer {
    private final class_2995 scoreboard = new class_2995();
    private final class_4565 storage = new class_4565();
    public final class_3218 world = new class_3218(this);

    public class_2995 method_3845() {
        return scoreboard;
    }

    public class_4565 method_22827() {
        return storage;
    }
}
