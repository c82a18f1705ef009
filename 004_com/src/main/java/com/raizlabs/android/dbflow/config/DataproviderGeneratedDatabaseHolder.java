/*
 * Registers this module's DBFlow type converters and builds its database definitions. Each
 * definition's constructor registers itself and its adapters with this holder, so the new objects
 * need no variables.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * Generated database holder of this module: its type converters and its database definitions.
 */
public final class DataproviderGeneratedDatabaseHolder extends DatabaseHolder {
    public DataproviderGeneratedDatabaseHolder() {
        // Converters go in first, before any definition or adapter is built.
        typeConverters.put(Boolean.class, new BooleanConverter());
        typeConverters.put(Date.class, new DateConverter());
        // Seven definitions are built here, each used only for the registration its constructor
        // does.
        new AccountDatabaseAccountDatabase_Database(this);
        new LibraryDatabaseLibraryDatabase_Database(this);
        new OnyxCloudDatabaseOnyxCloud_Database(this);
        new OnyxStatisticsDatabaseOnyxStatisticsModel_Database(this);
        new OnyxSyncDatabaseOnyxSyncDatabase_Database(this);
        new PushDatabasePushDatabase_Database(this);
        new SystemConfigDatabaseSystemConfigDatabase_Database(this);
    }
}
