/*
 * Maps Category objects to and from rows of the Category SQLite table for DBFlow's ModelAdapter.
 * Writes go through bindToInsertValues or bindToInsertStatement. These turn the children list into
 * text with ListCategoryConverter and both dates into longs with the DateConverter fetched at
 * construction. bindToContentValues and bindToStatement put the id in front and reuse those two
 * methods, and loadFromCursor reverses the mapping with the same converters. Bind positions must
 * stay in the order of the column lists in the two INSERT strings. The key the database assigns
 * comes back through updateAutoIncrement.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ListCategoryConverter;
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

public final class Category_Adapter extends ModelAdapter<Category> {
    /**
     * Turns the children list into the single TEXT value stored in the children column, and turns
     * that text back into a list when reading.
     */
    private final ListCategoryConverter listCategoryConverter = new ListCategoryConverter();

    /**
     * Converts createdAt and updatedAt between Date and the Long kept in their INTEGER columns; it
     * is set once here and shared by every read and write below.
     */
    private final DateConverter dateConverter;

    public Category_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the converter registered for Date to be a DateConverter; any other
        // type there makes construction throw ClassCastException.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    /**
     * @return The model class of the associated table
     */
    public final Class<Category> getModelClass() {
        return Category.class;
    }

    /**
     * @return The name of the associated table
     */
    public final String getTableName() {
        return "`Category`";
    }

    /**
     * This is used to update the auto-incrementing primary key. (If it has one)
     *
     * @param model      The model
     * @param autoincrId The new value for the auto-incrementing key.
     */
    @Override
    public final void updateAutoIncrement(Category model, Number autoincrId) {
        // Receives the row id SQLite assigned on insert, narrowed with longValue, so the in-memory
        // model learns its key.
        model.setId(autoincrId.longValue());
    }

    /**
     * Use this to get the auto-incrementing id of the model
     */
    @Override
    public final Number getAutoIncrementingId(Category model) {
        return model.getId();
    }

    /**
     * @return The name of the autoincrementing primary key
     */
    public final String getAutoIncrementingColumnName() {
        // Must name the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery.
        return "id";
    }

    /**
     * @return An array of all of the columns
     */
    public final IProperty[] getAllColumnProperties() {
        return Category_Table.getAllColumnProperties();
    }

    /**
     * Binds all columns except the id to the {@link android.content.ContentValues}
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, Category model) {
        // Each nullable field writes an explicit NULL instead of being left out, so an update
        // built from these values clears a column whose field is null rather than keeping the old
        // value.
        if (model.name != null) {
            contentValues.put(Category_Table.name.getCursorKey(), model.name);
        } else {
            contentValues.putNull(Category_Table.name.getCursorKey());
        }
        if (model.value != null) {
            contentValues.put(Category_Table.value.getCursorKey(), model.value);
        } else {
            contentValues.putNull(Category_Table.value.getCursorKey());
        }
        // count is a primitive, so it goes in unconditionally; a count that was never set is
        // stored as 0, never NULL.
        contentValues.put(Category_Table.count.getCursorKey(), model.count);
        if (model.parentGuid != null) {
            contentValues.put(Category_Table.parentGuid.getCursorKey(), model.parentGuid);
        } else {
            contentValues.putNull(Category_Table.parentGuid.getCursorKey());
        }
        // A null list skips the converter and is stored as NULL; a non-null list whose converted
        // value is null is also stored as NULL.
        final String refchildren = model.children != null ? listCategoryConverter.getDBValue(model.children) : null;
        if (refchildren != null) {
            contentValues.put(Category_Table.children.getCursorKey(), refchildren);
        } else {
            contentValues.putNull(Category_Table.children.getCursorKey());
        }

        if (model.getGuid() != null) {
            contentValues.put(Category_Table.guid.getCursorKey(), model.getGuid());
        } else {
            contentValues.putNull(Category_Table.guid.getCursorKey());
        }
        if (model.getIdString() != null) {
            contentValues.put(Category_Table.idString.getCursorKey(), model.getIdString());
        } else {
            contentValues.putNull(Category_Table.idString.getCursorKey());
        }
        // A null date skips the converter and becomes NULL; otherwise the Long from DateConverter
        // fills the INTEGER column.
        final Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refcreatedAt != null) {
            contentValues.put(Category_Table.createdAt.getCursorKey(), refcreatedAt);
        } else {
            contentValues.putNull(Category_Table.createdAt.getCursorKey());
        }
        final Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refupdatedAt != null) {
            contentValues.put(Category_Table.updatedAt.getCursorKey(), refupdatedAt);
        } else {
            contentValues.putNull(Category_Table.updatedAt.getCursorKey());
        }

    }

    /**
     * Binds the entire model's content to the {@link android.content.ContentValues}
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, Category model) {
        // Adds id to the nine insert columns, giving the full row including the key.
        contentValues.put(Category_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(contentValues, model);
    }

    /**
     * Binds the nine non-id columns to positions start+1 through start+9, in the order of the
     * column list in getInsertStatementQuery. With start 0 this fills that query, and
     * bindToStatement passes 1 so the same values land one slot later, after the id. Swapping two
     * binds here without changing both INSERT strings would store values in the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Category model, int start) {
        if (model.name != null) {
            statement.bindString(1 + start, model.name);
        } else {
            statement.bindNull(1 + start);
        }
        if (model.value != null) {
            statement.bindString(2 + start, model.value);
        } else {
            statement.bindNull(2 + start);
        }
        statement.bindLong(3 + start, model.count);
        if (model.parentGuid != null) {
            statement.bindString(4 + start, model.parentGuid);
        } else {
            statement.bindNull(4 + start);
        }
        final String refchildren = model.children != null ? listCategoryConverter.getDBValue(model.children) : null;
        if (refchildren != null) {
            statement.bindString(5 + start, refchildren);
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
        final Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refcreatedAt != null) {
            statement.bindLong(8 + start, refcreatedAt);
        } else {
            statement.bindNull(8 + start);
        }
        final Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refupdatedAt != null) {
            statement.bindLong(9 + start, refupdatedAt);
        } else {
            statement.bindNull(9 + start);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Category model) {
        // getCompiledStatementQuery lists id first, so id takes position 1 and start 1 shifts the
        // rest: name goes to 2 and updatedAt to 10, matching its ten placeholders.
        statement.bindLong(1 , model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Nine placeholders with id left out, so SQLite assigns the key.
        return "INSERT INTO `Category`(`name`,`value`,`count`,`parentGuid`,`children`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Category`(`id`,`name`,`value`,`count`,`parentGuid`,`children`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run again without failing on an existing table; the table's
        // column order differs from the INSERT order, which works because the inserts name their
        // columns.
        return "CREATE TABLE IF NOT EXISTS `Category`(`name` TEXT,`value` TEXT,`count` INTEGER,`parentGuid` TEXT,`children` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Looks up each column by name, so a cursor with only some columns still loads. A column that
     * is absent (index -1) or NULL resets its field to null or 0 rather than keeping the old
     * value. For a cursor selecting only name and id, value, parentGuid, children, guid, idString
     * and both dates become null and count becomes 0.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, Category model) {
        int index = cursor.getColumnIndex("name");
        if (index != -1 && !cursor.isNull(index)) {
            model.name = cursor.getString(index);
        } else {
            model.name = null;
        }
        index = cursor.getColumnIndex("value");
        if (index != -1 && !cursor.isNull(index)) {
            model.value = cursor.getString(index);
        } else {
            model.value = null;
        }
        index = cursor.getColumnIndex("count");
        if (index != -1 && !cursor.isNull(index)) {
            model.count = cursor.getLong(index);
        } else {
            model.count = 0L;
        }
        index = cursor.getColumnIndex("parentGuid");
        if (index != -1 && !cursor.isNull(index)) {
            model.parentGuid = cursor.getString(index);
        } else {
            model.parentGuid = null;
        }
        index = cursor.getColumnIndex("children");
        if (index != -1 && !cursor.isNull(index)) {
            // The stored TEXT goes back through ListCategoryConverter to rebuild the list,
            // reversing the conversion done in the bind methods.
            model.children = listCategoryConverter.getModelValue(cursor.getString(index));
        } else {
            model.children = null;
        }
        index = cursor.getColumnIndex("id");
        if (index != -1 && !cursor.isNull(index)) {
            model.setId(cursor.getLong(index));
        } else {
            // An id of 0 marks the model as unsaved, which makes exists return false without a
            // query.
            model.setId(0L);
        }
        index = cursor.getColumnIndex("guid");
        if (index != -1 && !cursor.isNull(index)) {
            model.setGuid(cursor.getString(index));
        } else {
            model.setGuid(null);
        }
        index = cursor.getColumnIndex("idString");
        if (index != -1 && !cursor.isNull(index)) {
            model.setIdString(cursor.getString(index));
        } else {
            model.setIdString(null);
        }
        index = cursor.getColumnIndex("createdAt");
        if (index != -1 && !cursor.isNull(index)) {
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index)));
        } else {
            model.setCreatedAt(null);
        }
        index = cursor.getColumnIndex("updatedAt");
        if (index != -1 && !cursor.isNull(index)) {
            model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index)));
        } else {
            model.setUpdatedAt(null);
        }

    }

    @Override
    public final boolean exists(Category model, DatabaseWrapper wrapper) {
        // An id of 0 or below returns false at once, so a model never inserted costs no query.
        // Otherwise it counts rows with a matching id: id 5 runs a count where id = 5 and returns
        // true when that count is above 0.
        return model.getId() > 0 && new Select(Method.count()).from(Category.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Category model) {
        ConditionGroup clause = ConditionGroup.clause();
        // The id alone identifies a row; guid and idString play no part in matching.
        clause.and(Category_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final Category newInstance() {
        // Fresh empty instance for loadFromCursor to fill.
        return new Category();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Resolves a column name to its property through Category_Table.
        return Category_Table.getProperty(columnName);
    }
}
