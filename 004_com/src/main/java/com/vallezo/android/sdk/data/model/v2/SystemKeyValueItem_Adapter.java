/*
 * Maps `SystemKeyValueItem` objects to and from the `SystemKeyValueItem` table, which holds `key`
 * and `value` strings, `guid`, `idString`, two timestamps and an autoincrement `id`. As in the
 * other adapter, `ContentValues` and positional statement binds share one column order per INSERT
 * string, and `loadFromCursor` finds columns by name. The timestamps pass through the holder's
 * `Date` converter, stored in a field. `id` is left out of the plain insert, filled in afterwards
 * through `updateAutoIncrement`, and is the only column checked by `exists`.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * Database will generate this class.
 */
public final class SystemKeyValueItem_Adapter extends ModelAdapter<SystemKeyValueItem> {
    
    /**
     * Taken from the holder in the constructor. The cast throws `ClassCastException` if the
     * converter registered for `Date` is not a `DateConverter`.
     */
    private final DateConverter global_typeConverterDateConverter;

    public SystemKeyValueItem_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    
    @Override
    public final Class<SystemKeyValueItem> getModelClass() {
        return SystemKeyValueItem.class;
    }

    @Override
    public final String getTableName() {
        return "`SystemKeyValueItem`";
    }

    
    @Override
    public final void updateAutoIncrement(SystemKeyValueItem model, Number id) {
        // Stores the generated row id, narrowed to `long`, back into the model after an insert.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(SystemKeyValueItem model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // This must stay the same as the `id` column declared `PRIMARY KEY AUTOINCREMENT` in
        // `getCreationQuery`.
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return SystemKeyValueItem_Table.getAllColumnProperties();
    }

    
    /**
     * Writes every column except `id`, so the database assigns it. Null fields become explicit
     * NULLs, so writing these values over a row clears those columns.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, SystemKeyValueItem model) {
        if (model.key != null) {
            values.put(SystemKeyValueItem_Table.key.getCursorKey(), model.key);
        } else {
            values.putNull(SystemKeyValueItem_Table.key.getCursorKey());
        }

        if (model.value != null) {
            values.put(SystemKeyValueItem_Table.value.getCursorKey(), model.value);
        } else {
            values.putNull(SystemKeyValueItem_Table.value.getCursorKey());
        }

        if (model.getGuid() != null) {
            values.put(SystemKeyValueItem_Table.guid.getCursorKey(), model.getGuid());
        } else {
            values.putNull(SystemKeyValueItem_Table.guid.getCursorKey());
        }

        if (model.getIdString() != null) {
            values.put(SystemKeyValueItem_Table.idString.getCursorKey(), model.getIdString());
        } else {
            values.putNull(SystemKeyValueItem_Table.idString.getCursorKey());
        }

        // A null date skips the converter and is stored as NULL. Otherwise the converter's `Long`
        // is stored.
        Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refcreatedAt != null) {
            values.put(SystemKeyValueItem_Table.createdAt.getCursorKey(), refcreatedAt);
        } else {
            values.putNull(SystemKeyValueItem_Table.createdAt.getCursorKey());
        }

        Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refupdatedAt != null) {
            values.put(SystemKeyValueItem_Table.updatedAt.getCursorKey(), refupdatedAt);
        } else {
            values.putNull(SystemKeyValueItem_Table.updatedAt.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, SystemKeyValueItem model) {
        // Adds `id` on top of the six insert columns.
        values.put(SystemKeyValueItem_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds positions 1 to 6 shifted by `start`, following the column list of
     * `getInsertStatementQuery`. With `start` 1, `value` lands at 2 + 1 = 3, which is its position
     * in the compiled query after `id` and `key`.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SystemKeyValueItem model, int start) {
        if (model.key != null) {
            statement.bindString(1 + start, model.key);
        } else {
            statement.bindNull(1 + start);
        }

        if (model.value != null) {
            statement.bindString(2 + start, model.value);
        } else {
            statement.bindNull(2 + start);
        }

        if (model.getGuid() != null) {
            statement.bindString(3 + start,  model.getGuid());
        } else {
            statement.bindNull(3 + start);
        }

        if (model.getIdString() != null) {
            statement.bindString(4 + start, model.getIdString());
        } else {
            statement.bindNull(4 + start);
        }

        Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refcreatedAt != null) {
            statement.bindLong(5 + start, refcreatedAt);
        } else {
            statement.bindNull(5 + start);
        }

        Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refupdatedAt != null) {
            statement.bindLong(6 + start, refupdatedAt);
        } else {
            statement.bindNull(6 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SystemKeyValueItem model) {
        // Fills position 1 with `id` and moves the other six columns to positions 2 to 7.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Lists six columns and six placeholders with no `id`, in the order
        // `bindToInsertStatement` binds them.
        return "INSERT INTO `SystemKeyValueItem`(`key`,`value`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Used together with `bindToStatement`, which supplies `id` as the first value.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Adds `id` before `key`, which gives seven placeholders.
        return "INSERT INTO `SystemKeyValueItem`(`id`,`key`,`value`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Because of `IF NOT EXISTS`, an existing table is left as it is even if its columns
        // differ.
        return "CREATE TABLE IF NOT EXISTS `SystemKeyValueItem`(`key` TEXT,`value` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Finds each column by name. A missing or NULL column resets the field to null, or to 0 for
     * `id`, so nothing stale remains on a reused model.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, SystemKeyValueItem model) {
        int indexkey = cursor.getColumnIndex("key");
        if (indexkey != -1 && !cursor.isNull(indexkey)) {
            model.key = cursor.getString(indexkey);
        } else {
            model.key = null;
        }

        int indexvalue = cursor.getColumnIndex("value");
        if (indexvalue != -1 && !cursor.isNull(indexvalue)) {
            model.value = cursor.getString(indexvalue);
        } else {
            model.value = null;
        }

        int indexid = cursor.getColumnIndex("id");
        if (indexid != -1 && !cursor.isNull(indexid)) {
            model.setId(cursor.getLong(indexid));
        } else {
            // An id of 0 makes `exists` return false without querying.
            model.setId(0);
        }

        int indexguid = cursor.getColumnIndex("guid");
        if (indexguid != -1 && !cursor.isNull(indexguid)) {
            model.setGuid(cursor.getString(indexguid));
        } else {
            model.setGuid(null);
        }

        int indexidString = cursor.getColumnIndex("idString");
        if (indexidString != -1 && !cursor.isNull(indexidString)) {
            model.setIdString(cursor.getString(indexidString));
        } else {
            model.setIdString(null);
        }

        int indexcreatedAt = cursor.getColumnIndex("createdAt");
        if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
            model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(indexcreatedAt)));
        } else {
            model.setCreatedAt(null);
        }

        int indexupdatedAt = cursor.getColumnIndex("updatedAt");
        if (indexupdatedAt != -1 && !cursor.isNull(indexupdatedAt)) {
            model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(indexupdatedAt)));
        } else {
            model.setUpdatedAt(null);
        }
    }

    @Override
    public final boolean exists(SystemKeyValueItem model, DatabaseWrapper wrapper) {
        // An id of 0 or below short-circuits to false. Otherwise the code counts rows with the
        // same `id`.
        return model.getId() > 0
        && new Select(Method.count(new IProperty[0])).from(SystemKeyValueItem.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(SystemKeyValueItem model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Identity rests on `id` alone. The `key` column plays no part in matching rows.
        clause.and(SystemKeyValueItem_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final SystemKeyValueItem newInstance() {
        return new SystemKeyValueItem();
    }

    @Override
    public final BaseProperty getProperty(String name) {
        // Resolves a column name to its property through the generated table class.
        return SystemKeyValueItem_Table.getProperty(name);
    }
}
