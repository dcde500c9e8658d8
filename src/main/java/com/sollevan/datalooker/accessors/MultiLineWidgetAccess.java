/*
 * Reads the class_7940 inside a class_8577; get(widget) is a plain cast that works only because
 * MultiLineWidgetMixin makes class_8577 implement this interface.
 */
package com.sollevan.datalooker.accessors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7940;
import net.minecraft.class_8577;

@Environment(EnvType.CLIENT)
public interface MultiLineWidgetAccess {
    static MultiLineWidgetAccess get(class_8577 widget) {
        return (MultiLineWidgetAccess) widget;
    }

    class_7940 get();
}
