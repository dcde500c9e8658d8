/*
 * Snapshots every score entry of one class_266 objective as class_2757 packets under
 * datalooker:look_objective_update. The wire form is the objective name, then the entry count,
 * then each packet through class_2757.field_47988. The private buffer constructor reads them in
 * that same order.
 */
package com.sollevan.datalooker.packets;

import java.util.Collection;
import java.util.Optional;

import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_2757;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9011;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class UpdateObjectivePayload implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655("datalooker", "look_objective_update");
    public static final class_8710.class_9154<UpdateObjectivePayload> ID = new class_8710.class_9154<>(IDENTIFIER);
    public static final class_9139<class_9129, UpdateObjectivePayload> STREAM_CODEC = class_9139.method_56437((buf, payload) -> {
        write(buf, payload);
    }, (buf) -> {
        return new UpdateObjectivePayload(buf);
    });

    /**
     * Kept equal to setScorePackets.length, and it is the loop bound when writing.
     */
    private final int packets;
    public final class_2757[] setScorePackets;
    public final String objectiveName;

    public UpdateObjectivePayload(class_269 scoreboard, class_266 objective) {
        this.objectiveName = objective.method_1113();
        Collection<class_9011> entries = scoreboard.method_1184(objective);
        this.packets = entries.size();
        // Each entry's comp_2127 and comp_2128 go in as they are, together with the objective's
        // name. comp_2129 and comp_2130 are wrapped with Optional.ofNullable, so a null becomes an
        // empty Optional.
        this.setScorePackets = entries.stream().map(entry ->
                new class_2757(entry.comp_2127(), objective.method_1113(), entry.comp_2128(), Optional.ofNullable(entry.comp_2129()), Optional.ofNullable(entry.comp_2130()))
        ).toArray(class_2757[]::new);
    }

    private UpdateObjectivePayload(class_9129 buf) {
        this.objectiveName = buf.method_19772();
        this.packets = buf.readInt();
        // Sized from the decoded count. For example, a count of 3 decodes exactly three packets
        // after the name.
        this.setScorePackets = new class_2757[this.packets];
        for (int p = 0; p < this.packets; p++)
            setScorePackets[p] = class_2757.field_47988.decode(buf);
    }

    private static void write(class_9129 buf, UpdateObjectivePayload payload) {
        buf.method_10814(payload.objectiveName);
        buf.method_53002(payload.packets);
        for (int p = 0; p < payload.packets; p++)
            class_2757.field_47988.encode(buf, payload.setScorePackets[p]);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
