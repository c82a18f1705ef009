/*
 * Builds the module's DatabaseHolder. It registers converters for Boolean and Date columns, then
 * creates the three database definitions, each of which registers its tables with this holder.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * Generated database holder of this module: its type converters and its database definitions.
 */
public final class NotedataGeneratedDatabaseHolder extends DatabaseHolder {
    public NotedataGeneratedDatabaseHolder() {
        typeConverters.put(Boolean.class, new BooleanConverter());
        typeConverters.put(Date.class, new DateConverter());
        // The instances are not kept: each constructor registers its definition and tables with
        // this holder, so creating them is enough.
        new NewShapeDatabaseNewShapeDatabase_Database(this);
        new NoteConfigDatabaseNoteConfigDatabase_Database(this);
        new ShapeDatabaseShapeDatabase_Database(this);
    }
}
