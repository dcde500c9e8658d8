// Stand-in for Minecraft's data command: the tag at a path.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_3164 {
    public static class_2520 method_13921(class_2203.class_2209 path, class_3162 object) throws CommandSyntaxException {
        return path.method_9366(object.method_13881()).getFirst();
    }
}
