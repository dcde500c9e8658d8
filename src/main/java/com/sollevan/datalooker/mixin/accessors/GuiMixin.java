/*
 * Adds a ClientGuiStorage field to class_329, created on the first get() and reused after that, so
 * every caller on one class_329 instance shares one storage.
 */
package com.sollevan.datalooker.mixin.accessors;

import com.sollevan.datalooker.ClientGuiStorage;
import com.sollevan.datalooker.accessors.ClientGuiStorageAccess;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_329.class)
public abstract class GuiMixin implements ClientGuiStorageAccess {
    public ClientGuiStorage clientGuiStorage = null;

    @Override
    public ClientGuiStorage get() {
        if (clientGuiStorage == null)
            clientGuiStorage = new ClientGuiStorage();
        return clientGuiStorage;
    }
}
