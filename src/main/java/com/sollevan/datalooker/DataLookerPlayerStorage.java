/*
 * Per-player server state for the looker: the current screen tracker (LookerScreenStorage.NONE
 * when there is none), plus objectives, dataAccessor and nbtPath held as public fields. get()
 * casts the player to DataLookerPlayerStorageAccess to reach its instance. tick() forwards to the
 * tracker only while it is active, and wipeScreen() resets it to NONE.
 */
package com.sollevan.datalooker;

import com.sollevan.datalooker.accessors.DataLookerPlayerStorageAccess;
import com.sollevan.datalooker.screens.LookerScreenStorage;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2203;
import net.minecraft.class_266;
import net.minecraft.class_3162;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DataLookerPlayerStorage {
    private final class_3222 player;
    public DataLookerPlayerStorage(class_3222 player) {
        this.player = player;
    }

    public @NotNull LookerScreenStorage screen = LookerScreenStorage.NONE;

    public @NotNull Collection<class_266> objectives = List.of();


    public @Nullable class_3162 dataAccessor = null;


    public @NotNull Optional<class_2203.class_2209> nbtPath = Optional.empty();


    public static DataLookerPlayerStorage get(class_3222 serverPlayer) {
        return ((DataLookerPlayerStorageAccess) serverPlayer).getDataLookerPlayerStorage();
    }

    public void tick(class_3218 level) {
        if (screen.isActive())
            screen.tick(player, this);
    }

    public void wipeScreen() {
        screen = LookerScreenStorage.NONE;
    }
}
