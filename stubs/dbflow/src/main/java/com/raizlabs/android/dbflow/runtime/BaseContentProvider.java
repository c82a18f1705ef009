package com.raizlabs.android.dbflow.runtime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Stand-in for DBFlow 4's BaseContentProvider: a ContentProvider over one database, whose
 * bulkInsert inserts row by row in one transaction.
 */
public abstract class BaseContentProvider extends ContentProvider {
    protected BaseContentProvider() {
    }

    @Override
    public boolean onCreate() {
        // Unlike DBFlow, which skips init without a context and can init just one module, this
        // stub always calls init.
        FlowManager.init(new FlowConfig.Builder(getContext()).build());
        return true;
    }

    @Override
    public int bulkInsert(final Uri uri, final ContentValues[] values) {
        final int[] count = {0};
        FlowManager.getDatabase(getDatabaseName()).executeTransaction(databaseWrapper -> {
            for (ContentValues contentValues : values) {
                count[0] += bulkInsert(uri, contentValues);
            }
        });
        getContext().getContentResolver().notifyChange(uri, null);
        return count[0];
    }

    protected abstract String getDatabaseName();

    protected abstract int bulkInsert(Uri uri, ContentValues contentValues);
}
