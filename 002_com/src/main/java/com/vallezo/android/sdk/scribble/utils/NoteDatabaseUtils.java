/*
 * Reopens the DBFlow NewShapeDatabase with a config whose database name is the given document id,
 * so later work on that database class targets that document's own store.
 */
package com.vallezo.android.sdk.scribble.utils;

import com.vallezo.android.sdk.scribble.data.NewShapeDatabase;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

public class NoteDatabaseUtils {
    public static void openDocumentDb(String documentUniqueId){
        FlowManager.getDatabase(NewShapeDatabase.class)
                .reopen(DatabaseConfig
                        .builder(NewShapeDatabase.class)
                        .databaseName(documentUniqueId)
                        .build());
    }
}
