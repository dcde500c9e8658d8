/*
 * Exposes the ClientGuiStorage that GuiMixin adds to class_329.
 */
package com.sollevan.datalooker.accessors;

import com.sollevan.datalooker.ClientGuiStorage;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface ClientGuiStorageAccess {
    ClientGuiStorage get();
}
