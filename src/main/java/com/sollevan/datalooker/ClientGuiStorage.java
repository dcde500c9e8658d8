/*
 * Keeps the client's current LookerScreen, starting as LookerScreen.EMPTY, which ClientMain opens
 * on the reopen key; get() casts the client's gui object to ClientGuiStorageAccess, so that object
 * must implement it.
 */
package com.sollevan.datalooker;

import com.sollevan.datalooker.accessors.ClientGuiStorageAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_329;

@Environment(EnvType.CLIENT)
public class ClientGuiStorage {

    LookerScreen lookerScreen = LookerScreen.EMPTY;

    public static ClientGuiStorage get() {
        class_329 gui = class_310.method_1551().field_1705;
        ClientGuiStorageAccess access = (ClientGuiStorageAccess) gui;
        return access.get();
    }
}
