/*
 * Lets class_3169 answer as a DataAccessorAccess, filling commands.data.look.entity messages with
 * the text from getLookingAtReadable. The path overload also passes the text from
 * getLookNbtReadable as a second argument.
 */
package com.sollevan.datalooker.mixin.accessors;

import com.sollevan.datalooker.accessors.DataAccessorAccess;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2203;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_3169;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3169.class)
public class EntityDataAccessorMixin implements DataAccessorAccess {
    /**
     * Shadow of the target's final field holding the described class_1297.
     */
    @Shadow @Final private class_1297 field_13801;

    @Override
    public class_5250 printViewSuccess(class_2520 tag, class_2203.class_2209 nbtPath) {
        return class_2561.method_43469("commands.data.look.entity.success_with_path", getLookingAtReadable(), getLookNbtReadable(nbtPath));
    }

    @Override
    public class_2561 printViewSuccess(class_2520 tag) {
        return class_2561.method_43469("commands.data.look.entity.success", getLookingAtReadable());
    }

    @Override
    public class_2561 getLookingAtReadable() {
        // Styles a fresh empty text with class_124.field_1075 and appends the text from
        // method_5476 to it. The text object returned for the entity is therefore not itself
        // restyled.
        return class_2561.method_43473().method_27692(class_124.field_1075).method_10852(field_13801.method_5476());
    }

}
