/*
 * Carries class_2751 packets for a group of class_266 objectives, plus the flag doesOpenScreen,
 * under datalooker:look_objective_open. The public constructor wraps each objective in a
 * class_2751. The codec writes the count, then each packet through class_2751.field_47985, then
 * the flag, and the private buffer constructor reads them back in that same order.
 */
package com.sollevan.datalooker.packets;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_266;
import net.minecraft.class_2751;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class OpenObjectivePayload implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655("datalooker", "look_objective_open");
    public static final class_8710.class_9154<OpenObjectivePayload> ID = new class_8710.class_9154<>(IDENTIFIER);
    public static final class_9139<class_9129, OpenObjectivePayload> STREAM_CODEC = class_9139.method_56437((buf, payload) -> {
        write(buf, payload);
    }, (buf) -> {
        return new OpenObjectivePayload(buf);
    });

    /**
     * Equals the size of setObjectivePackets, and both write and the buffer constructor use it as
     * the loop bound.
     */
    public final int packets;
    public final List<class_2751> setObjectivePackets;
    public final boolean doesOpenScreen;

    public OpenObjectivePayload(Collection<class_266> objectives, boolean doesOpenScreen) {
        this.packets = objectives.size();
        // Each objective becomes new class_2751(objective, 0) in stream order, and write indexes
        // the list from toList.
        this.setObjectivePackets = objectives.stream().map(objective -> new class_2751(objective,0)).toList();
        this.doesOpenScreen = doesOpenScreen;
    }

    private OpenObjectivePayload(class_9129 buf) {
        this.packets = buf.readInt();
        // Presized from the decoded count. For example, a count of 2 reads two packets and then
        // the boolean.
        ImmutableList.Builder<class_2751> builder = ImmutableList.builderWithExpectedSize(this.packets);
        for (int i = 0; i < this.packets; i++) {
            class_2751 objectivePacket = class_2751.field_47985.decode(buf);
            builder.add(objectivePacket);
        }
        this.setObjectivePackets = builder.build();
        this.doesOpenScreen = buf.readBoolean();
    }

    private static void write(class_9129 buf, OpenObjectivePayload payload) {
        buf.method_53002(payload.packets);
        for (int i = 0; i < payload.packets; i++) {
            class_2751.field_47985.encode(buf, payload.setObjectivePackets.get(i));
        }
        buf.method_52964(payload.doesOpenScreen);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
