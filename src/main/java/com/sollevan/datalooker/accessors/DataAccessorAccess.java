/*
 * Exposes the text builders of a data accessor: a tag printed with or without its NBT path, and
 * readable names for the target and for a path; the default path name is the path's string in one
 * fixed formatting.
 */
package com.sollevan.datalooker.accessors;

import net.minecraft.class_124;
import net.minecraft.class_2203;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public interface DataAccessorAccess {
    class_5250 printViewSuccess(class_2520 tag, class_2203.class_2209 nbtPath);

    class_2561 printViewSuccess(class_2520 tag);

    class_2561 getLookingAtReadable();

    default class_2561 getLookNbtReadable(class_2203.class_2209 nbtPath) {
        return class_2561.method_43470(nbtPath.toString()).method_27692(class_124.field_1075);
    }
}
