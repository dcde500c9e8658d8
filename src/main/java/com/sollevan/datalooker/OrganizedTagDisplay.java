/*
 * Turns an NBT tag into one multi-line text by a depth-first walk. get() starts at the root,
 * addChildren visits a compound's keys or a list's indices, addEntry writes each child's line and
 * recurses into nested containers, and addLine joins the lines. Each child's path extends its
 * parent's, starting at defaultPath, and the screen's collapsed set decides which containers are
 * walked. Lines build up in one text field, so a second get() on the same instance appends the
 * whole layout again.
 */
package com.sollevan.datalooker;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_5250;

/**
 * Lays a tag out one entry a line, indented by depth. Each entry carries its full NBT path from the
 * data's root: compounds and lists as a collapse toggle, the rest as a copy to the clipboard.
 */
@Environment(EnvType.CLIENT)
public class OrganizedTagDisplay {
    /**
     * Id of the custom click event on a container's line; its payload is that entry's path as a
     * string tag.
     */
    public static final class_2960 CLICK_EVENT_IDENTIFIER = class_2960.method_60655(DataLooker.MOD_ID, "toggle_collapsed");

    private final class_2520 tag;
    private final LookerScreenData screen;
    private final String defaultPath;
    private final class_5250 text = class_2561.method_43473();
    /**
     * Counts the lines appended so far, so addLine can put a newline between lines but none before
     * the first.
     */
    private int lines = 0;

    public OrganizedTagDisplay(class_2520 tag, class_327 font, LookerScreenData screen, String defaultPath) {
        this.tag = tag;
        this.screen = screen;
        this.defaultPath = defaultPath;
    }

    public class_5250 get() {
        if (tag instanceof class_2487 || tag instanceof class_2499)
            addChildren(tag, defaultPath, "");
        else
            addLine("", tag.toString(), new class_2558.class_10606(defaultPath));
        return text;
    }

    private void addChildren(class_2520 tag, String path, String indent) {
        if (tag instanceof class_2487 compound) {
            for (String key : compound.method_10541()) {
                // Keys with anything other than letters, digits, _, + and - are quoted, with
                // backslashes and quotes escaped, so odd key becomes "odd key" and the path still
                // parses.
                String name = key.matches("[A-Za-z0-9_+-]+") ? key : '"' + key.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
                // An empty parent path gives the bare name, e.g. Lock rather than .Lock.
                addEntry(key, compound.method_10580(key), path.isEmpty() ? name : path + "." + name, indent);
            }
        } else if (tag instanceof class_2499 list) {
            for (int i = 0; i < list.size(); i++)
                addEntry("[" + i + "]", list.get(i), path + "[" + i + "]", indent);
        }
    }

    private void addEntry(String label, class_2520 tag, String path, String indent) {
        if (!(tag instanceof class_2487 || tag instanceof class_2499)) {
            addLine(indent, label + ": " + tag, new class_2558.class_10606(path));
            return;
        }
        String open = tag instanceof class_2487 ? "{" : "[";
        String close = tag instanceof class_2487 ? "}" : "]";
        // Looked up by the full path string, so collapsed state follows the path.
        boolean collapsed = screen.collapsed.contains(path);
        // A collapsed entry shows a placeholder in place of its children.
        addLine(indent, label + ": " + open + (collapsed ? "..." + close : ""),
                new class_2558.class_11506(CLICK_EVENT_IDENTIFIER, Optional.of(class_2519.method_23256(path))));
        // Only an expanded entry walks its children two spaces deeper and gets a closing line at
        // its own indent.
        if (!collapsed) {
            addChildren(tag, path, indent + "  ");
            addLine(indent, close, null);
        }
    }

    private void addLine(String indent, String entry, class_2558 clickEvent) {
        if (lines++ > 0)
            text.method_10852(class_2561.method_43470("\n"));
        class_5250 line = class_2561.method_43470(entry);
        if (clickEvent != null)
            line.method_10862(class_2583.field_24360.method_10958(clickEvent));
        text.method_10852(class_2561.method_43470(indent)).method_10852(line);
    }
}
