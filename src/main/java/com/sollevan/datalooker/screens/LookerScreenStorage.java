/*
 * Defines what a per-player screen holder provides: an active flag, a per-tick update that gets
 * the player and their DataLookerPlayerStorage, and a call that registers it as that player's
 * screen. NONE is a shared holder that is never active and ignores every call.
 */
package com.sollevan.datalooker.screens;

import com.sollevan.datalooker.DataLookerPlayerStorage;

import net.minecraft.class_3222;

public interface LookerScreenStorage {

    public static LookerScreenStorage NONE = new InactiveLookerStorage();

    boolean isActive();
    void setActive(boolean isActive);

    void tick(class_3222 player, DataLookerPlayerStorage storage);
    void initMenuTracker();

    public class InactiveLookerStorage implements LookerScreenStorage {
        /**
         * The private constructor keeps outside code from creating instances, so NONE is the one
         * made here.
         */
        private InactiveLookerStorage() {
        }

        @Override
        public boolean isActive() {
            return false;
        }

        /**
         * Ignores the flag, so isActive stays false whatever is passed.
         */
        @Override
        public void setActive(boolean isActive) {

        }

        @Override
        public void tick(class_3222 player, DataLookerPlayerStorage storage) {

        }

        @Override
        public void initMenuTracker() {

        }
    }
}
