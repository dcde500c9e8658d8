// Stand-in for Minecraft's server scoreboard.
package net.minecraft;

public class class_2995 extends class_269 {
}
