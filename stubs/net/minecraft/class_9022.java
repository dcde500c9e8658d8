// Stand-in for Minecraft's number format.
package net.minecraft;

public interface class_9022 {
    class_5250 format(int number);
}
