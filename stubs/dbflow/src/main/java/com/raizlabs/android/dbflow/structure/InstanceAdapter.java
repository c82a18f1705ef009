package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow 4's InstanceAdapter: makes models of one class from cursor rows.
 */
public abstract class InstanceAdapter<TModel> {
    private final DatabaseDefinition databaseDefinition;

    public InstanceAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract TModel newInstance();

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    /**
     * Every row of the cursor as a model; the cursor is closed.
     */
    public List<TModel> loadList(FlowCursor cursor) {
        List<TModel> models = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    TModel model = newInstance();
                    loadFromCursor(cursor, model);
                    models.add(model);
                }
            } finally {
                cursor.close();
            }
        }
        return models;
    }

    /**
     * The first row of the cursor as a model, or null; the cursor is closed.
     */
    public TModel loadSingle(FlowCursor cursor) {
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    TModel model = newInstance();
                    loadFromCursor(cursor, model);
                    return model;
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
