/*
 * Maps `Library` objects to and from rows of the SQLite table `Library` for the DBFlow ORM. On the
 * write path, `bindToInsertValues` and `bindToInsertStatement` bind the nine non-id columns, and
 * `bindToContentValues` and `bindToStatement` first bind `id` and then delegate to them. On the
 * read path, `loadFromCursor` fills each field by column name. `exists` and
 * `getPrimaryConditionClause` identify a row only by its `id`. Both date columns pass through one
 * `DateConverter`, fetched once in the constructor and shared by every write and read.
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

public final class Library_Adapter extends ModelAdapter<Library> {
    /**
     * Converts `Date` to its `Long` database form and back, for `createdAt` and `updatedAt` in
     * both directions; a null date never reaches it.
     */
    private final DateConverter dateConverter;

    public Library_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder's converter registered for `Date` is a `DateConverter`; any
        // other type makes construction fail with a `ClassCastException`.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    public final Class<Library> getModelClass() {
        return Library.class;
    }

    public final String getTableName() {
        return "`Library`";
    }

    /**
     * After an insert, stores the row id that SQLite assigned back into the object, so later
     * updates and `exists` target that same row.
     */
    @Override
    public final void updateAutoIncrement(Library library, Number number) {
        library.setId(number.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(Library library) {
        return library.getId();
    }

    /**
     * Must name the `INTEGER PRIMARY KEY AUTOINCREMENT` column declared in `getCreationQuery`.
     */
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final IProperty[] getAllColumnProperties() {
        return Library_Table.getAllColumnProperties();
    }

    /**
     * Fills every column except `id`, which `AUTOINCREMENT` supplies on insert. A null field is
     * written as an explicit `putNull` rather than left out, so an update through these values
     * overwrites an old value with NULL instead of keeping it. Keys come from the `Library_Table`
     * properties, so they stay in step with the column names used in the queries below.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, Library library) {
        Long updatedAt = null;
        if (library.getName() != null) {
            contentValues.put(Library_Table.name.getCursorKey(), library.getName());
        } else {
            contentValues.putNull(Library_Table.name.getCursorKey());
        }
        if (library.getDescription() != null) {
            contentValues.put(Library_Table.description.getCursorKey(), library.getDescription());
        } else {
            contentValues.putNull(Library_Table.description.getCursorKey());
        }
        if (library.getQueryString() != null) {
            contentValues.put(Library_Table.queryString.getCursorKey(), library.getQueryString());
        } else {
            contentValues.putNull(Library_Table.queryString.getCursorKey());
        }
        if (library.getExtraAttributes() != null) {
            contentValues.put(Library_Table.extraAttributes.getCursorKey(), library.getExtraAttributes());
        } else {
            contentValues.putNull(Library_Table.extraAttributes.getCursorKey());
        }
        if (library.getParentUniqueId() != null) {
            contentValues.put(Library_Table.parentUniqueId.getCursorKey(), library.getParentUniqueId());
        } else {
            contentValues.putNull(Library_Table.parentUniqueId.getCursorKey());
        }
        if (library.getGuid() != null) {
            contentValues.put(Library_Table.guid.getCursorKey(), library.getGuid());
        } else {
            contentValues.putNull(Library_Table.guid.getCursorKey());
        }
        if (library.getIdString() != null) {
            contentValues.put(Library_Table.idString.getCursorKey(), library.getIdString());
        } else {
            contentValues.putNull(Library_Table.idString.getCursorKey());
        }
        // A non-null date becomes the converter's `Long`, which is stored in the `INTEGER` column;
        // a null date skips the converter and is stored as NULL.
        Long createdAt = library.getCreatedAt() != null ? this.dateConverter.getDBValue(library.getCreatedAt()) : null;
        if (createdAt != null) {
            contentValues.put(Library_Table.createdAt.getCursorKey(), createdAt);
        } else {
            contentValues.putNull(Library_Table.createdAt.getCursorKey());
        }
        // Reaches the same result as the `createdAt` step by a two-step form: `updatedAt` stays
        // null unless the model has a date.
        if (library.getUpdatedAt() != null) {
            updatedAt = this.dateConverter.getDBValue(library.getUpdatedAt());
        }
        if (updatedAt != null) {
            contentValues.put(Library_Table.updatedAt.getCursorKey(), updatedAt);
        } else {
            contentValues.putNull(Library_Table.updatedAt.getCursorKey());
        }
    }

    /**
     * Used when the row id itself must be written, such as an update or a save of an already
     * numbered object: it puts `id` first and then adds the nine remaining columns.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, Library library) {
        contentValues.put(Library_Table.id.getCursorKey(), Long.valueOf(library.getId()));
        bindToInsertValues(contentValues, library);
    }

    /**
     * Binding positions are 1-based and offset by `start`, following the column order of
     * `getInsertStatementQuery`: with `start` 0, `name` binds to 1 and `updatedAt` to 9.
     * Reordering the columns in either query requires renumbering here, or values land in the
     * wrong columns without any error.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Library library, int start) {
        Long updatedAt = null;
        if (library.getName() != null) {
            databaseStatement.bindString(start + 1, library.getName());
        } else {
            databaseStatement.bindNull(start + 1);
        }
        if (library.getDescription() != null) {
            databaseStatement.bindString(start + 2, library.getDescription());
        } else {
            databaseStatement.bindNull(start + 2);
        }
        if (library.getQueryString() != null) {
            databaseStatement.bindString(start + 3, library.getQueryString());
        } else {
            databaseStatement.bindNull(start + 3);
        }
        if (library.getExtraAttributes() != null) {
            databaseStatement.bindString(start + 4, library.getExtraAttributes());
        } else {
            databaseStatement.bindNull(start + 4);
        }
        if (library.getParentUniqueId() != null) {
            databaseStatement.bindString(start + 5, library.getParentUniqueId());
        } else {
            databaseStatement.bindNull(start + 5);
        }
        if (library.getGuid() != null) {
            databaseStatement.bindString(start + 6, library.getGuid());
        } else {
            databaseStatement.bindNull(start + 6);
        }
        if (library.getIdString() != null) {
            databaseStatement.bindString(start + 7, library.getIdString());
        } else {
            databaseStatement.bindNull(start + 7);
        }
        Long createdAt = library.getCreatedAt() != null ? this.dateConverter.getDBValue(library.getCreatedAt()) : null;
        if (createdAt != null) {
            databaseStatement.bindLong(start + 8, createdAt.longValue());
        } else {
            databaseStatement.bindNull(start + 8);
        }
        if (library.getUpdatedAt() != null) {
            updatedAt = this.dateConverter.getDBValue(library.getUpdatedAt());
        }
        if (updatedAt != null) {
            databaseStatement.bindLong(start + 9, updatedAt.longValue());
        } else {
            databaseStatement.bindNull(start + 9);
        }
    }

    /**
     * Binds `id` at position 1 and passes `start` 1, so `name` shifts to 2 and `updatedAt` to 10,
     * matching the ten placeholders of `getCompiledStatementQuery`.
     */
    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, Library library) {
        databaseStatement.bindLong(1, library.getId());
        bindToInsertStatement(databaseStatement, library, 1);
    }

    /**
     * Leaves out `id` so SQLite picks the next autoincrement value; the nine placeholders match
     * `bindToInsertStatement` with `start` 0.
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Library`(`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Library`(`id`,`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * `IF NOT EXISTS` makes this safe to run against an existing table. Dates are declared
     * `INTEGER` to hold the converter's `Long` values.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Library`(`name` TEXT,`description` TEXT,`queryString` TEXT,`extraAttributes` TEXT,`parentUniqueId` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Looks up columns by name, not by position, so a cursor with only some columns, or with a
     * different order, still loads. A missing column (index -1) or an SQL NULL resets the field to
     * null, or `id` to 0, so a reused object keeps no stale values from an earlier row.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, Library library) {
        int nameIndex = cursor.getColumnIndex("name");
        if (nameIndex != -1 && !cursor.isNull(nameIndex)) {
            library.setName(cursor.getString(nameIndex));
        } else {
            library.setName(null);
        }
        int descriptionIndex = cursor.getColumnIndex("description");
        if (descriptionIndex != -1 && !cursor.isNull(descriptionIndex)) {
            library.setDescription(cursor.getString(descriptionIndex));
        } else {
            library.setDescription(null);
        }
        int queryStringIndex = cursor.getColumnIndex("queryString");
        if (queryStringIndex != -1 && !cursor.isNull(queryStringIndex)) {
            library.setQueryString(cursor.getString(queryStringIndex));
        } else {
            library.setQueryString(null);
        }
        int extraAttributesIndex = cursor.getColumnIndex("extraAttributes");
        if (extraAttributesIndex != -1 && !cursor.isNull(extraAttributesIndex)) {
            library.setExtraAttributes(cursor.getString(extraAttributesIndex));
        } else {
            library.setExtraAttributes(null);
        }
        int parentUniqueIdIndex = cursor.getColumnIndex("parentUniqueId");
        if (parentUniqueIdIndex != -1 && !cursor.isNull(parentUniqueIdIndex)) {
            library.setParentUniqueId(cursor.getString(parentUniqueIdIndex));
        } else {
            library.setParentUniqueId(null);
        }
        int idIndex = cursor.getColumnIndex("id");
        if (idIndex != -1 && !cursor.isNull(idIndex)) {
            library.setId(cursor.getLong(idIndex));
        } else {
            library.setId(0);
        }
        int guidIndex = cursor.getColumnIndex("guid");
        if (guidIndex != -1 && !cursor.isNull(guidIndex)) {
            library.setGuid(cursor.getString(guidIndex));
        } else {
            library.setGuid(null);
        }
        int idStringIndex = cursor.getColumnIndex("idString");
        if (idStringIndex != -1 && !cursor.isNull(idStringIndex)) {
            library.setIdString(cursor.getString(idStringIndex));
        } else {
            library.setIdString(null);
        }
        int createdAtIndex = cursor.getColumnIndex("createdAt");
        if (createdAtIndex != -1 && !cursor.isNull(createdAtIndex)) {
            // Reads the stored `Long` and turns it back into a `Date` through the same converter
            // that wrote it.
            library.setCreatedAt(this.dateConverter.getModelValue(cursor.getLong(createdAtIndex)));
        } else {
            library.setCreatedAt(null);
        }
        int updatedAtIndex = cursor.getColumnIndex("updatedAt");
        if (updatedAtIndex != -1 && !cursor.isNull(updatedAtIndex)) {
            library.setUpdatedAt(this.dateConverter.getModelValue(cursor.getLong(updatedAtIndex)));
        } else {
            library.setUpdatedAt(null);
        }
    }

    /**
     * An id of 0 or below is reported as absent without touching the database; otherwise it runs
     * `SELECT COUNT(*) FROM Library WHERE id = ?` and returns true for a count above 0.
     */
    @Override
    public final boolean exists(Library library, DatabaseWrapper databaseWrapper) {
        return library.getId() > 0 && new Select(new IProperty[]{Method.count(new IProperty[0])}).from(Library.class)
                .where(new SQLCondition[]{getPrimaryConditionClause(library)}).count(databaseWrapper) > 0;
    }

    /**
     * The row is identified only by `id`, so two objects with the same id match the same row
     * whatever their other fields hold.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(Library library) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(Library_Table.id.eq(library.getId()));
        return clause;
    }

    /**
     * Returns an empty object for `loadFromCursor` to fill.
     */
    @Override
    public final Library newInstance() {
        return new Library();
    }

    /**
     * Delegates lookup of a column property by its name to `Library_Table`.
     */
    public final BaseProperty getProperty(String name) {
        return Library_Table.getProperty(name);
    }
}
