/*
 * Gives access to a DataLookerPlayerStorage held by the implementing object.
 */
package com.sollevan.datalooker.accessors;

import com.sollevan.datalooker.DataLookerPlayerStorage;

public interface DataLookerPlayerStorageAccess {
    DataLookerPlayerStorage getDataLookerPlayerStorage();
}
