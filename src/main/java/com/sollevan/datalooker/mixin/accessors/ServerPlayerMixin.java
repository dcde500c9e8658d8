/*
 * Gives each class_3222 a DataLookerPlayerStorage that is built on first request, and ticks it at
 * the end of method_5773 with the class_3218 from method_51469.
 */
package com.sollevan.datalooker.mixin.accessors;

import com.sollevan.datalooker.DataLookerPlayerStorage;
import com.sollevan.datalooker.accessors.DataLookerPlayerStorageAccess;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin implements DataLookerPlayerStorageAccess {
    /**
     * Stays null until first requested, because the getter rather than the player's construction
     * creates the storage.
     */
    public DataLookerPlayerStorage dataLookerPlayerStorage = null;

    @Shadow
    public abstract class_3218 method_51469();

    @Override
    public DataLookerPlayerStorage getDataLookerPlayerStorage() {
        // The first call from any caller, including tick, builds the storage bound to this player.
        // Every later call returns that same instance.
        if (dataLookerPlayerStorage == null)
            dataLookerPlayerStorage = new DataLookerPlayerStorage((class_3222)(Object) this);
        return dataLookerPlayerStorage;
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void tick(CallbackInfo ci) {
        this.getDataLookerPlayerStorage().tick(method_51469());
    }
}
