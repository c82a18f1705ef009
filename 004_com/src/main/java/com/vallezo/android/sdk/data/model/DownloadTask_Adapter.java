/*
 * Maps DownloadTask objects to and from rows of the DownloadTask SQLite table for DBFlow. Besides
 * guid, idString, createdAt and updatedAt, it stores taskId, name, url, path and finishedAt. All
 * three Date fields pass through the one DateConverter fetched in the constructor. Writes go
 * through either ContentValues or positional statement binding, and bindToStatement places the id
 * at slot 1 ahead of the nine insert columns. loadFromCursor reads by column name and resets
 * anything absent. exists and getPrimaryConditionClause identify a row only by its auto-increment
 * id.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * 下载任务模型
 */
public final class DownloadTask_Adapter extends ModelAdapter<DownloadTask> {

    /**
     * A single converter handles finishedAt, createdAt and updatedAt, so whatever getDBValue
     * writes is what getModelValue turns back into a Date on load.
     */
    private final DateConverter dateConverter;

    public DownloadTask_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast throws ClassCastException if the holder's converter for Date is not a
        // DateConverter.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    /**
     * Returns the model class handled by this ModelAdapter.
     */
    @Override
    public final Class<DownloadTask> getModelClass() {
        return DownloadTask.class;
    }

    /**
     * Returns the main table's name.
     */
    @Override
    public final String getTableName() {
        // Backtick-quoted so it can be spliced into SQL as is; it matches the table name in every
        // query string in this adapter.
        return "`DownloadTask`";
    }

    /**
     * Narrows the given Number with longValue() and stores it as the model's id, so later id-based
     * lookups use it; a null Number throws NullPointerException.
     */
    @Override
    public final void updateAutoIncrement(DownloadTask model, Number id) {
        model.setId(id.longValue());
    }

    /**
     * Returns the auto-incrementing id of the model.
     */
    @Override
    public final Number getAutoIncrementingId(DownloadTask model) {
        return model.getId();
    }

    /**
     * Returns the name of the auto-incrementing primary key column.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        // Same column that getCreationQuery marks INTEGER PRIMARY KEY AUTOINCREMENT and that
        // getInsertStatementQuery leaves out.
        return "id";
    }

    /**
     * Returns all of the column properties of this table.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return DownloadTask_Table.getAllColumnProperties();
    }

    /**
     * Puts every column value except the id into the {@link ContentValues}.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, DownloadTask model) {

        // taskId is put with no null check, so it is always written as a number, never NULL.
        values.put(DownloadTask_Table.taskId.getCursorKey(), model.taskId);

        // Text columns get an explicit putNull when unset, so the ContentValues carry all nine
        // non-id keys whatever the model holds.
        if (model.name != null) {
            values.put(DownloadTask_Table.name.getCursorKey(), model.name);
        } else {
            values.putNull(DownloadTask_Table.name.getCursorKey());
        }

        if (model.url != null) {
            values.put(DownloadTask_Table.url.getCursorKey(), model.url);
        } else {
            values.putNull(DownloadTask_Table.url.getCursorKey());
        }

        if (model.path != null) {
            values.put(DownloadTask_Table.path.getCursorKey(), model.path);
        } else {
            values.putNull(DownloadTask_Table.path.getCursorKey());
        }

        // finishedAt is turned into a Long by the shared converter only when set; otherwise the
        // Long stays null and NULL is stored, which loadFromCursor reads back as a null Date.
        Long refDatabaseWrapperFinishedAt = null;
        if (model.finishedAt != null) {
            refDatabaseWrapperFinishedAt = dateConverter.getDBValue(model.finishedAt);
        }
        if (refDatabaseWrapperFinishedAt != null) {
            values.put(DownloadTask_Table.finishedAt.getCursorKey(), refDatabaseWrapperFinishedAt);
        } else {
            values.putNull(DownloadTask_Table.finishedAt.getCursorKey());
        }

        if (model.getGuid() != null) {
            values.put(DownloadTask_Table.guid.getCursorKey(), model.getGuid());
        } else {
            values.putNull(DownloadTask_Table.guid.getCursorKey());
        }
        if (model.getIdString() != null) {
            values.put(DownloadTask_Table.idString.getCursorKey(), model.getIdString());
        } else {
            values.putNull(DownloadTask_Table.idString.getCursorKey());
        }
        Long refDatabaseWrapperCreatedAt = null;
        if (model.getCreatedAt() != null) {
            refDatabaseWrapperCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
        }
        if (refDatabaseWrapperCreatedAt != null) {
            values.put(DownloadTask_Table.createdAt.getCursorKey(), refDatabaseWrapperCreatedAt);
        } else {
            values.putNull(DownloadTask_Table.createdAt.getCursorKey());
        }
        Long refDatabaseWrapperUpdatedAt = null;
        if (model.getUpdatedAt() != null) {
            refDatabaseWrapperUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
        }
        if (refDatabaseWrapperUpdatedAt != null) {
            values.put(DownloadTask_Table.updatedAt.getCursorKey(), refDatabaseWrapperUpdatedAt);
        } else {
            values.putNull(DownloadTask_Table.updatedAt.getCursorKey());
        }
    }

    /**
     * Puts the id and then every other column value of the {@link DownloadTask}
     * into the {@link ContentValues}.
     */
    @Override
    public final void bindToContentValues(ContentValues values, DownloadTask model) {
        // Adds the id key first and takes the rest from bindToInsertValues, so both ContentValues
        // paths share one list of non-id columns.
        values.put(DownloadTask_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds every column except the id to the {@link DatabaseStatement}, in the order of
     * the insert query, offset by {@code start}.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DownloadTask model, int start) {

        // Slot order is the column list of getInsertStatementQuery: taskId, name, url, path,
        // finishedAt, guid, idString, createdAt and updatedAt at 1 to 9 plus start. The table
        // order in getCreationQuery differs, with id between finishedAt and guid, and plays no
        // part here.
        statement.bindLong(1 + start, model.taskId);

        if (model.name != null) {
            statement.bindString(2 + start, model.name);
        } else {
            statement.bindNull(2 + start);
        }

        if (model.url != null) {
            statement.bindString(3 + start, model.url);
        } else {
            statement.bindNull(3 + start);
        }

        if (model.path != null) {
            statement.bindString(4 + start, model.path);
        } else {
            statement.bindNull(4 + start);
        }

        // With start 0, finishedAt binds at slot 5, the fifth placeholder; with start 1 from
        // bindToStatement it binds at slot 6, after the id.
        Long refDatabaseWrapperFinishedAt = null;
        if (model.finishedAt != null) {
            refDatabaseWrapperFinishedAt = dateConverter.getDBValue(model.finishedAt);
        }
        if (refDatabaseWrapperFinishedAt != null) {
            statement.bindLong(5 + start, refDatabaseWrapperFinishedAt);
        } else {
            statement.bindNull(5 + start);
        }

        if (model.getGuid() != null) {
            statement.bindString(6 + start, model.getGuid());
        } else {
            statement.bindNull(6 + start);
        }
        if (model.getIdString() != null) {
            statement.bindString(7 + start, model.getIdString());
        } else {
            statement.bindNull(7 + start);
        }
        Long refDatabaseWrapperCreatedAt = null;
        if (model.getCreatedAt() != null) {
            refDatabaseWrapperCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
        }
        if (refDatabaseWrapperCreatedAt != null) {
            statement.bindLong(8 + start, refDatabaseWrapperCreatedAt);
        } else {
            statement.bindNull(8 + start);
        }
        Long refDatabaseWrapperUpdatedAt = null;
        if (model.getUpdatedAt() != null) {
            refDatabaseWrapperUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
        }
        if (refDatabaseWrapperUpdatedAt != null) {
            statement.bindLong(9 + start, refDatabaseWrapperUpdatedAt);
        } else {
            statement.bindNull(9 + start);
        }
    }

    /**
     * Binds the id and then every other column of the {@link DownloadTask}
     * to the {@link DatabaseStatement}.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, DownloadTask model) {
        // Slot 1 holds the id, matching the first column of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());
        // start 1 moves taskId to slot 2 and updatedAt to slot 10, so ten values fill the ten
        // placeholders.
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Returns the SQL that inserts a single {@link DownloadTask} without its id into the
     * DB.
     */
    @Override
    public final String getInsertStatementQuery() {
        // Omits id so SQLite assigns it through AUTOINCREMENT; its column order is the contract
        // with bindToInsertStatement and must change together with it.
        return "INSERT INTO `DownloadTask`(`taskId`,`name`,`url`,`path`,`finishedAt`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * INSERT with id as its first column, paired with bindToStatement, which binds the id before
     * the nine other columns.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DownloadTask`(`id`,`taskId`,`name`,`url`,`path`,`finishedAt`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Returns the SQL that creates the table for this {@link ModelAdapter}.
     */
    @Override
    public final String getCreationQuery() {
        // taskId and finishedAt are stored as INTEGER, with finishedAt holding the converter's
        // Long; IF NOT EXISTS leaves an existing table untouched.
        return "CREATE TABLE IF NOT EXISTS `DownloadTask`(`taskId` INTEGER,`name` TEXT,`url` TEXT,`path` TEXT,`finishedAt` INTEGER,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Loads the cursor into the specified {@link DownloadTask}.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, DownloadTask model) {

        // Each column is found by name, so column order in the cursor does not matter, and -1
        // means the column is absent. taskId is read with getInt and falls back to 0 when missing
        // or NULL.
        int index_taskId = cursor.getColumnIndex("taskId");
        if (index_taskId != -1 && !cursor.isNull(index_taskId)) {
            model.taskId = cursor.getInt(index_taskId);
        } else {
            model.taskId = 0;
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            model.name = cursor.getString(index_name);
        } else {
            model.name = null;
        }

        int index_url = cursor.getColumnIndex("url");
        if (index_url != -1 && !cursor.isNull(index_url)) {
            model.url = cursor.getString(index_url);
        } else {
            model.url = null;
        }

        int index_path = cursor.getColumnIndex("path");
        if (index_path != -1 && !cursor.isNull(index_path)) {
            model.path = cursor.getString(index_path);
        } else {
            model.path = null;
        }

        // A NULL or absent finishedAt gives a null Date; otherwise the stored Long goes back
        // through the converter.
        int index_refDatabaseWrapperFinishedAt = cursor.getColumnIndex("finishedAt");
        if (index_refDatabaseWrapperFinishedAt != -1 && !cursor.isNull(index_refDatabaseWrapperFinishedAt)) {
            model.finishedAt = dateConverter.getModelValue(cursor.getLong(index_refDatabaseWrapperFinishedAt));
        } else {
            model.finishedAt = null;
        }

        // Without an id column the model's id becomes 0, so exists returns false for it and
        // getPrimaryConditionClause would match id = 0.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getLong(index_id));
        } else {
            model.setId(0L);
        }


        int index_guid = cursor.getColumnIndex("guid");
        if (index_guid != -1 && !cursor.isNull(index_guid)) {
            model.setGuid(cursor.getString(index_guid));
        } else {
            model.setGuid(null);
        }

        int index_idString = cursor.getColumnIndex("idString");
        if (index_idString != -1 && !cursor.isNull(index_idString)) {
            model.setIdString(cursor.getString(index_idString));
        } else {
            model.setIdString(null);
        }

        // Every field is assigned in one branch or the other, so loading into a reused model keeps
        // no stale values from before.
        int index_refDatabaseWrapperCreatedAt = cursor.getColumnIndex("createdAt");
        if (index_refDatabaseWrapperCreatedAt != -1 && !cursor.isNull(index_refDatabaseWrapperCreatedAt)) {
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_refDatabaseWrapperCreatedAt)));
        } else {
            model.setCreatedAt(null);
        }
        int index_refDatabaseWrapperUpdatedAt = cursor.getColumnIndex("updatedAt");
        if (index_refDatabaseWrapperUpdatedAt != -1 && !cursor.isNull(index_refDatabaseWrapperUpdatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_refDatabaseWrapperUpdatedAt)));
        } else {
            model.setUpdatedAt(null);
        }
    }

    /**
     * Checks the database to see if the object exists.
     */
    @Override
    public final boolean exists(DownloadTask model, DatabaseWrapper wrapper) {
        // Returns false at once for an id of 0 or less, skipping the database. Otherwise it counts
        // rows whose id equals the model's and returns true when the count is above zero.
        return model.getId() > 0
                && new Select(Method.count())
                .from(DownloadTask.class)
                .where(getPrimaryConditionClause(model))
                .count(wrapper) > 0;
    }

    /**
     * Returns the {@link SQLCondition} group that locates the
     * {@link DownloadTask} in the DB by its id.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(DownloadTask model) {
        // Builds a new group on each call holding one condition, id equal to the model's id; no
        // other column takes part in identifying the row.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(DownloadTask_Table.id.eq(model.getId()));
        return clause;
    }

    /**
     * Creates a new, empty {@link DownloadTask}.
     */
    @Override
    public final DownloadTask newInstance() {
        return new DownloadTask();
    }

    /**
     * Returns the property of the specified name.
     */
    @Override
    public final BaseProperty getProperty(String name) {
        // Name lookup is delegated to DownloadTask_Table, the same source getAllColumnProperties
        // uses.
        return DownloadTask_Table.getProperty(name);
    }
}
