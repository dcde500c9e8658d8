/*
 * Carries one class_2338 under datalooker:look_block_open, and its wire form is just that value.
 */
package com.sollevan.datalooker.packets;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenLookingAtBlockPayload(class_2338 pos) implements class_8710 {
    public static final class_2960 NAME = class_2960.method_60655("datalooker", "look_block_open");
    public static final class_8710.class_9154<OpenLookingAtBlockPayload> ID = new class_8710.class_9154<>(NAME);
    /**
     * Encodes the position with method_10807 and decodes it with method_10811. The two must stay
     * paired, since nothing else frames the value.
     */
    public static final class_9139<class_9129, OpenLookingAtBlockPayload> STREAM_CODEC = class_9139.method_56437((buf, payload) -> {
        buf.method_10807(payload.pos());
    }, (buf) -> {
        return new OpenLookingAtBlockPayload(buf.method_10811());
    });

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
