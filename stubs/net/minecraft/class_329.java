// Stand-in for Minecraft's in-game hud.
package net.minecraft;

public class class_329 {
}
