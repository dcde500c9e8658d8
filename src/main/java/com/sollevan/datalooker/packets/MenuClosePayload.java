/*
 * Defines an empty payload with the id datalooker:menu_close, plus a reusable codec for sets of
 * strings.
 */
package com.sollevan.datalooker.packets;

import java.util.HashSet;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MenuClosePayload() implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655("datalooker", "menu_close");
    public static final class_8710.class_9154<MenuClosePayload> ID = new class_8710.class_9154<>(IDENTIFIER);
    /**
     * Writes the size with method_53002, then each string with method_10814. Decoding reads the
     * count with readInt and then that many strings, so {"a","b"} travels as 2, "a", "b" in the
     * set's iteration order.
     */
    public static final class_9139<class_9129, HashSet<String>> STRING_SET_STREAM_CODEC =
            class_9139.method_56437((buf, values) -> {
                int size = values.size();
                buf.method_53002(size);
                for (String value : values) {
                    buf.method_10814(value);
                }
            }, (buf) -> {
                HashSet<String> collapsed = new HashSet<>();
                int size = buf.readInt();
                for (int i = 0; i < size; i++) {
                    String value = buf.method_19772();
                    collapsed.add(value);
                }
                return collapsed;
            });
    /**
     * The record has no fields, so this codec writes no bytes, and decoding yields the instance
     * passed here.
     */
    public static final class_9139<class_9129, MenuClosePayload> STREAM_CODEC = class_9139.method_56431(new MenuClosePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
