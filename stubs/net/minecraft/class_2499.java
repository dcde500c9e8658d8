// Stand-in for Minecraft's NBT list tag.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public String toString() {
        return new class_5628("").format(this, "");
    }
}
