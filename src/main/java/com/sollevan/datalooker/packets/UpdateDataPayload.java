/*
 * Carries a single tag under datalooker:look_data_update, and its wire form is only that tag.
 */
package com.sollevan.datalooker.packets;

import net.minecraft.class_2505;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UpdateDataPayload(class_2520 tag) implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655("datalooker", "look_data_update");
    public static final class_8710.class_9154<UpdateDataPayload> ID = new class_8710.class_9154<>(IDENTIFIER);
    /**
     * Uses the same tag pairing as the opening payload: method_10794 writes and method_30616 reads
     * under the class_2505.method_53898 bound.
     */
    public static final class_9139<class_9129, class_2520> TAG_STREAM_CODEC = class_9139.method_56437((output, value) -> {
        output.method_10794(value);
    }, (buf) -> {
        return buf.method_30616(class_2505.method_53898());
    });

    /**
     * Maps the tag codec onto the record. It wraps a decoded tag with the constructor and unwraps
     * it with tag() on encode.
     */
    public static final class_9139<class_9129, UpdateDataPayload> STREAM_CODEC = TAG_STREAM_CODEC.method_56432(UpdateDataPayload::new, UpdateDataPayload::tag);


    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
