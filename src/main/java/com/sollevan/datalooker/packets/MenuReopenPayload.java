/*
 * Defines an empty payload under the id datalooker:reopen_menu that carries nothing but its type.
 */
package com.sollevan.datalooker.packets;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MenuReopenPayload() implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655("datalooker", "reopen_menu");
    public static final class_8710.class_9154<MenuReopenPayload> ID = new class_8710.class_9154<>(IDENTIFIER);
    /**
     * With no fields, the codec writes nothing, and every decode yields the instance given here.
     */
    public static final class_9139<class_9129, MenuReopenPayload> STREAM_CODEC = class_9139.method_56431(new MenuReopenPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
