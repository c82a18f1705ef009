/*
 * Writes bind the model's columns into ContentValues through its ModelAdapter; update and delete
 * pass the primary condition's query text as the selection, with null arguments. Insert parses the
 * id from the returned uri's last segment, so a null uri or a non-numeric segment throws. Queries
 * hand the adapter a FlowCursor, or null when the resolver returns no cursor.
 */
package com.raizlabs.android.dbflow.structure.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * Stand-in for DBFlow 4's ContentUtils: reads and writes models through a ContentProvider, with
 * the ContentResolver of FlowManager's context. A model's row is picked by its primary condition.
 */
public class ContentUtils {
    @SuppressWarnings("unchecked")
    private static <T> ModelAdapter<T> adapter(T model) {
        return FlowManager.getModelAdapter((Class<T>) model.getClass());
    }

    private static ContentResolver resolver() {
        return FlowManager.getContext().getContentResolver();
    }

    /**
     * The id in the returned uri's last segment is written back to the model.
     */
    public static <T> Uri insert(Uri insertUri, T model) {
        ModelAdapter<T> adapter = adapter(model);
        ContentValues values = new ContentValues();
        adapter.bindToInsertValues(values, model);
        Uri uri = resolver().insert(insertUri, values);
        adapter.updateAutoIncrement(model, Long.valueOf(uri.getLastPathSegment()));
        return uri;
    }

    public static <T> int bulkInsert(Uri bulkInsertUri, Class<T> table, List<T> models) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        ContentValues[] values = new ContentValues[models.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new ContentValues();
            adapter.bindToInsertValues(values[i], models.get(i));
        }
        return resolver().bulkInsert(bulkInsertUri, values);
    }

    public static <T> int update(Uri updateUri, T model) {
        ModelAdapter<T> adapter = adapter(model);
        ContentValues values = new ContentValues();
        adapter.bindToContentValues(values, model);
        return resolver().update(updateUri, values, adapter.getPrimaryConditionClause(model).getQuery(), null);
    }

    /**
     * After a delete that removed a row, the model's id is reset to 0.
     */
    public static <T> int delete(Uri deleteUri, T model) {
        ModelAdapter<T> adapter = adapter(model);
        int count = resolver().delete(deleteUri, adapter.getPrimaryConditionClause(model).getQuery(), null);
        if (count > 0) {
            adapter.updateAutoIncrement(model, 0);
        }
        return count;
    }

    public static Cursor query(ContentResolver contentResolver, Uri queryUri, OperatorGroup whereConditions,
                               String orderBy, String... columns) {
        return contentResolver.query(queryUri, columns, whereConditions.getQuery(), null, orderBy);
    }

    private static FlowCursor query(Uri queryUri, OperatorGroup whereConditions, String orderBy, String... columns) {
        Cursor cursor = query(resolver(), queryUri, whereConditions, orderBy, columns);
        return cursor == null ? null : FlowCursor.from(cursor);
    }

    public static <T> List<T> queryList(Uri queryUri, Class<T> table, OperatorGroup whereConditions,
                                        String orderBy, String... columns) {
        return FlowManager.getModelAdapter(table).loadList(query(queryUri, whereConditions, orderBy, columns));
    }

    public static <T> T querySingle(Uri queryUri, Class<T> table, OperatorGroup whereConditions,
                                    String orderBy, String... columns) {
        return FlowManager.getModelAdapter(table).loadSingle(query(queryUri, whereConditions, orderBy, columns));
    }
}
