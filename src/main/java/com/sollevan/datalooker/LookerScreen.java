/*
 * Client-side screen that can be reopened through open(client); EMPTY is a shared instance whose
 * open does nothing and is ClientGuiStorage's starting value.
 */
package com.sollevan.datalooker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public interface LookerScreen {
    LookerScreen EMPTY = new LookerScreen.EmptyLookerScreen();

    void open(class_310 client);

    @Environment(EnvType.CLIENT)
    public static class EmptyLookerScreen implements LookerScreen {


        private EmptyLookerScreen() {
        }

        @Override
        public void open(class_310 client) {

        }
    }
}
