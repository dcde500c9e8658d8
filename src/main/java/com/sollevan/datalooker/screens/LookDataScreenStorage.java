/*
 * Holds what one player is looking at through a class_3162 accessor and an optional nbtPath, and
 * resends the current value to that player on each tick. initMenuTracker makes this holder the
 * player's screen in DataLookerPlayerStorage and marks it active. After that, tick sends an
 * UpdateDataPayload whenever a value can be read, and asks the storage to wipe the screen when
 * there is no accessor.
 */
package com.sollevan.datalooker.screens;

import com.sollevan.datalooker.DataLooker;
import com.sollevan.datalooker.DataLookerPlayerStorage;
import com.sollevan.datalooker.packets.UpdateDataPayload;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2203;
import net.minecraft.class_2520;
import net.minecraft.class_3162;
import net.minecraft.class_3164;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class LookDataScreenStorage implements LookerScreenStorage {

    public final class_3162 dataAccessor;
    @Nullable public final class_2203.class_2209 nbtPath;
    public final class_3222 player;
    /**
     * Starts false; in this class only initMenuTracker or setActive change it.
     */
    private boolean isActive = false;

    public LookDataScreenStorage(class_3162 accessor, @Nullable class_2203.class_2209 path, class_3222 player) {
        this.dataAccessor = accessor;
        this.nbtPath = path;
        this.player = player;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void tick(class_3222 player, DataLookerPlayerStorage storage) {
        // A null accessor means there is nothing to show, so the screen is cleared instead of
        // updated.
        if (dataAccessor != null) {
            @Nullable class_2520 data = getTagFromData(dataAccessor);
            // A failed read yields null, and then nothing is sent this tick and the screen is not
            // wiped either.
            if (data != null)
                // when player is looking at nbt data
                ServerPlayNetworking.send(player, new UpdateDataPayload(data));
        }

        else // when storage is reporting nothing
            storage.wipeScreen();
    }

    /**
     * Reads through nbtPath when it is set, and falls back to the accessor's whole value if that
     * read throws. It returns null only after every read attempt fails. In the path case the log
     * shows the path and the first exception, not the fallback's.
     */
    @Nullable
    private class_2520 getTagFromData(class_3162 dataAccessor) {
        if (nbtPath != null) {
            try {
                return class_3164.method_13921(nbtPath, dataAccessor);
            } catch (CommandSyntaxException e) {
                try {
                    return dataAccessor.method_13881();
                } catch (CommandSyntaxException ex) {
                    DataLooker.LOGGER.error("Failed to update DataLookerScreen for [{}] with [{}]: ", player.method_74861(), nbtPath, e);
                }
            }
        }
        else {
            try {
                return dataAccessor.method_13881();
            } catch (CommandSyntaxException e) {
                DataLooker.LOGGER.error("Failed to update DataLookerScreen for [{}]: ", player.method_74861(), e);
            }
        }
        return null;
    }

    @Override
    public void initMenuTracker() {
        // Replaces whatever screen the player's shared storage held before with this one.
        DataLookerPlayerStorage storage = DataLookerPlayerStorage.get(player);
        storage.screen = this;
        this.isActive = true;
    }
}
