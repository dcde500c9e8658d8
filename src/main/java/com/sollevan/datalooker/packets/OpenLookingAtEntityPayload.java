/*
 * Carries one int id under datalooker:look_entity_open, written as a plain int.
 */
package com.sollevan.datalooker.packets;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenLookingAtEntityPayload(int id) implements class_8710 {
    public static final class_2960 NAME = class_2960.method_60655("datalooker", "look_entity_open");
    public static final class_8710.class_9154<OpenLookingAtEntityPayload> ID = new class_8710.class_9154<>(NAME);
    /**
     * Four bytes go on the wire: method_53002 writes the id and readInt reads it back. Changing
     * the width on either side desyncs the other.
     */
    public static final class_9139<class_9129, OpenLookingAtEntityPayload> STREAM_CODEC = class_9139.method_56437((buf, payload) -> {
        buf.method_53002(payload.id());
    }, (buf) -> {
        return new OpenLookingAtEntityPayload(buf.readInt());
    });

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
