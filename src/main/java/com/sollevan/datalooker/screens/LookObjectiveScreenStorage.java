/*
 * Keeps a fixed collection of objectives for one player and pushes their state to that player's
 * client. openMenu and initMenuTracker each send an OpenObjectivePayload, then one
 * UpdateObjectivePayload per objective. Each then registers this holder as the player's screen and
 * marks it active. tick resends one update per objective built from the level's current
 * class_2995, or wipes the screen when the collection is empty.
 */
package com.sollevan.datalooker.screens;

import com.sollevan.datalooker.DataLookerPlayerStorage;
import com.sollevan.datalooker.packets.OpenObjectivePayload;
import com.sollevan.datalooker.packets.UpdateObjectivePayload;

import java.util.Collection;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class LookObjectiveScreenStorage implements LookerScreenStorage {

    public final Collection<class_266> objectives;
    private final class_269 scoreboard;
    private final class_3222 player;
    /**
     * Captured once at construction from the player, so every later tick reads scores from this
     * same level.
     */
    private final class_3218 level;

    public LookObjectiveScreenStorage(Collection<class_266> objectives, class_269 scoreboard, class_3222 player) {
        this.objectives = objectives;
        this.scoreboard = scoreboard;
        this.player = player;
        this.level = player.method_51469();
    }

    private boolean isActive = false;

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
        if (!this.objectives.isEmpty()) {
            // Fetched again on every tick from the level, unlike openMenu and initMenuTracker,
            // which use the scoreboard passed to the constructor.
            class_2995 scoreboard = this.level.method_14170();
            for (class_266 objective : objectives) {
                ServerPlayNetworking.send(player, new UpdateObjectivePayload(scoreboard, objective));
            }
        }
        else
            storage.wipeScreen();
    }

    public void openMenu() {
        // Passes true here and false in initMenuTracker; apart from that flag, the two methods do
        // the same steps.
        ServerPlayNetworking.send(this.player, new OpenObjectivePayload(objectives, true));
        for (class_266 objective : objectives) {
            ServerPlayNetworking.send(player, new UpdateObjectivePayload(scoreboard, objective));
        }

        DataLookerPlayerStorage storage = DataLookerPlayerStorage.get(player);
        storage.screen = this;
        this.isActive = true;
    }

    @Override
    public void initMenuTracker() {
        ServerPlayNetworking.send(this.player, new OpenObjectivePayload(objectives, false));
        for (class_266 objective : objectives) {
            ServerPlayNetworking.send(player, new UpdateObjectivePayload(scoreboard, objective));
        }

        // Registering after the payloads means the client already has the objectives before this
        // holder becomes the player's screen.
        DataLookerPlayerStorage storage = DataLookerPlayerStorage.get(player);
        storage.screen = this;
        this.isActive = true;
    }
}
