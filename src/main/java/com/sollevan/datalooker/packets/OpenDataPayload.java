/*
 * Carries a title, a tag and a default path under datalooker:look_data_open. The combined codec
 * encodes the three fields and rebuilds the record through its constructor.
 */
package com.sollevan.datalooker.packets;

import net.minecraft.class_2505;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OpenDataPayload(class_2561 title, class_2520 tag, String defaultPath) implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655("datalooker", "look_data_open");
    public static final class_8710.class_9154<OpenDataPayload> ID = new class_8710.class_9154<>(IDENTIFIER);
    /**
     * Writes the tag with method_10794 and reads it back with method_30616 under the bound from
     * class_2505.method_53898. Both ends must use this pair.
     */
    public static final class_9139<class_9129, class_2520> TAG_STREAM_CODEC = class_9139.method_56437((output, value) -> {
        output.method_10794(value);
    }, (buf) -> {
        return buf.method_30616(class_2505.method_53898());
    });
    /**
     * The order of the field pairs here is the wire order, so reordering them on one side breaks
     * decoding on the other.
     */
    public static final class_9139<class_9129, OpenDataPayload> STREAM_CODEC = class_9139.method_56436(
            class_8824.field_49666, OpenDataPayload::title,
            TAG_STREAM_CODEC, OpenDataPayload::tag,
            class_9135.field_48554, OpenDataPayload::defaultPath,
            OpenDataPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
