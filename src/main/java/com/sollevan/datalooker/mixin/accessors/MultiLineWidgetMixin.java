/*
 * Makes class_8577 implement MultiLineWidgetAccess by shadowing its private final field_44948 and
 * returning it from get(), so other code can reach the class_7940 that a class_8577 holds.
 */
package com.sollevan.datalooker.mixin.accessors;

import com.sollevan.datalooker.accessors.MultiLineWidgetAccess;

import net.minecraft.class_7940;
import net.minecraft.class_8577;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_8577.class)
public abstract class MultiLineWidgetMixin implements MultiLineWidgetAccess {
    @Shadow @Final private class_7940 field_44948;

    @Override
    public class_7940 get() {
        return field_44948;
    }
}
