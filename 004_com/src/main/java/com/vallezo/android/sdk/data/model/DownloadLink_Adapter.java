/*
 * Maps DownloadLink objects to and from rows of the DownloadsHistory SQLite table for DBFlow.
 * Writes go one of two ways. The ContentValues path uses bindToInsertValues, and
 * bindToContentValues adds the id. The positional path uses bindToInsertStatement, and
 * bindToStatement binds the id at index 1 and shifts the rest up by one. That positional order
 * must match the column lists of the two INSERT strings. loadFromCursor reads columns back by
 * name. The Date fields share one DateConverter taken from the DatabaseHolder at construction. Row
 * identity rests only on the auto-increment id used by exists and getPrimaryConditionClause.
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
 * 文件下载链接
 */
public final class DownloadLink_Adapter extends ModelAdapter<DownloadLink> {

    /**
     * One converter serves every write and read of createdAt and updatedAt, so a Date stored as a
     * Long by getDBValue comes back through getModelValue.
     */
    private final DateConverter dateConverter;

    public DownloadLink_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder has a DateConverter registered for Date; any other converter
        // type for Date makes construction throw ClassCastException.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    /**
     * Returns the model class handled by this ModelAdapter.
     */
    @Override
    public final Class<DownloadLink> getModelClass() {
        return DownloadLink.class;
    }

    /**
     * Returns the main table's name.
     */
    @Override
    public final String getTableName() {
        // The backticks are part of the returned name so it can be dropped straight into SQL text,
        // as in the query strings below.
        return "`DownloadsHistory`";
    }

    /**
     * Narrows the given Number with longValue() and stores it as the model's id, so getId, exists
     * and getPrimaryConditionClause see that key afterwards; a null Number throws
     * NullPointerException.
     */
    @Override
    public final void updateAutoIncrement(DownloadLink model, Number id) {
        model.setId(id.longValue());
    }

    /**
     * Returns the auto-incrementing id of the model.
     */
    @Override
    public final Number getAutoIncrementingId(DownloadLink model) {
        return model.getId();
    }

    /**
     * Returns the name of the auto-incrementing primary key column.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        // Must name the same column that getCreationQuery declares INTEGER PRIMARY KEY
        // AUTOINCREMENT and that getInsertStatementQuery leaves out.
        return "id";
    }

    /**
     * Returns all of the column properties of this table.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return DownloadLink_Table.getAllColumnProperties();
    }

    /**
     * Puts every column value except the id into the {@link ContentValues}.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, DownloadLink model) {

        // Each nullable String column is written as a value or as an explicit NULL, so the
        // ContentValues always hold a key for each of the nine non-id columns.
        if (model.ext != null) {
            values.put(DownloadLink_Table.ext.getCursorKey(), model.ext);
        } else {
            values.putNull(DownloadLink_Table.ext.getCursorKey());
        }

        if (model.provider != null) {
            values.put(DownloadLink_Table.provider.getCursorKey(), model.provider);
        } else {
            values.putNull(DownloadLink_Table.provider.getCursorKey());
        }

        if (model.url != null) {
            values.put(DownloadLink_Table.url.getCursorKey(), model.url);
        } else {
            values.putNull(DownloadLink_Table.url.getCursorKey());
        }

        if (model.md5 != null) {
            values.put(DownloadLink_Table.md5.getCursorKey(), model.md5);
        } else {
            values.putNull(DownloadLink_Table.md5.getCursorKey());
        }

        // expires is put without a null check, so it is never written as NULL; a NULL or absent
        // value on load becomes 0 instead.
        values.put(DownloadLink_Table.expires.getCursorKey(), model.expires);

        if (model.getGuid() != null) {
            values.put(DownloadLink_Table.guid.getCursorKey(), model.getGuid());
        } else {
            values.putNull(DownloadLink_Table.guid.getCursorKey());
        }
        if (model.getIdString() != null) {
            values.put(DownloadLink_Table.idString.getCursorKey(), model.getIdString());
        } else {
            values.putNull(DownloadLink_Table.idString.getCursorKey());
        }
        // A Date is converted to a Long by the shared converter only when set; a null Date leaves
        // the Long null and the column is written as NULL.
        Long refDatabaseWrapperCreatedAt = null;
        if (model.getCreatedAt() != null) {
            refDatabaseWrapperCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
        }
        if (refDatabaseWrapperCreatedAt != null) {
            values.put(DownloadLink_Table.createdAt.getCursorKey(), refDatabaseWrapperCreatedAt);
        } else {
            values.putNull(DownloadLink_Table.createdAt.getCursorKey());
        }
        Long refDatabaseWrapperUpdatedAt = null;
        if (model.getUpdatedAt() != null) {
            refDatabaseWrapperUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
        }
        if (refDatabaseWrapperUpdatedAt != null) {
            values.put(DownloadLink_Table.updatedAt.getCursorKey(), refDatabaseWrapperUpdatedAt);
        } else {
            values.putNull(DownloadLink_Table.updatedAt.getCursorKey());
        }
    }

    /**
     * Puts the id and then every other column value of the {@link DownloadLink}
     * into the {@link ContentValues}.
     */
    @Override
    public final void bindToContentValues(ContentValues values, DownloadLink model) {
        // ContentValues are keyed by column name, so putting the id before the rest carries no
        // ordering rule, unlike the positional statement binding below.
        values.put(DownloadLink_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds every column except the id to the {@link DatabaseStatement}, in the order of
     * the insert query, offset by {@code start}.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DownloadLink model, int start) {

        // Slots 1 to 9 plus start follow the column list of getInsertStatementQuery (ext,
        // provider, url, md5, expires, guid, idString, createdAt, updatedAt), not the table order
        // in getCreationQuery, where id sits between expires and guid. With start 0 they fill the
        // nine placeholders of that insert.
        if (model.ext != null) {
            statement.bindString(1 + start, model.ext);
        } else {
            statement.bindNull(1 + start);
        }

        if (model.provider != null) {
            statement.bindString(2 + start, model.provider);
        } else {
            statement.bindNull(2 + start);
        }

        if (model.url != null) {
            statement.bindString(3 + start, model.url);
        } else {
            statement.bindNull(3 + start);
        }

        if (model.md5 != null) {
            statement.bindString(4 + start, model.md5);
        } else {
            statement.bindNull(4 + start);
        }

        // expires is bound as a long on every call, never as NULL.
        statement.bindLong(5 + start, model.expires);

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
        // Same Date-to-Long conversion as in bindToInsertValues; a null Date binds NULL at its
        // slot.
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
     * Binds the id and then every other column of the {@link DownloadLink}
     * to the {@link DatabaseStatement}.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, DownloadLink model) {
        // The id takes slot 1, matching the leading id column of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());
        // Passing start 1 shifts every other column up by one: ext lands at 2 and updatedAt at 10,
        // so all ten placeholders are filled.
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Returns the SQL that inserts a single {@link DownloadLink} without its id into the
     * DB.
     */
    @Override
    public final String getInsertStatementQuery() {
        // Nine columns and nine placeholders, with id left out so SQLite assigns it; reordering
        // this list needs the same change in bindToInsertStatement, and the reverse.
        return "INSERT INTO `DownloadsHistory`(`ext`,`provider`,`url`,`md5`,`expires`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * INSERT that names the id column too; its ten placeholders line up with bindToStatement,
     * which binds the id first and then the nine columns in insert order.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DownloadsHistory`(`id`,`ext`,`provider`,`url`,`md5`,`expires`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Returns the SQL that creates the table for this {@link ModelAdapter}.
     */
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op when the table already exists; it does not alter the
        // columns of an existing table.
        return "CREATE TABLE IF NOT EXISTS `DownloadsHistory`(`ext` TEXT,`provider` TEXT,`url` TEXT,`md5` TEXT,`expires` INTEGER,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Loads the cursor into the specified {@link DownloadLink}.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, DownloadLink model) {
        // getColumnIndex gives -1 when the cursor lacks the column, so a cursor with only some
        // columns still loads. Every absent or NULL column resets its field to null or 0,
        // overwriting whatever the model held.
        int index_ext = cursor.getColumnIndex("ext");
        if (index_ext != -1 && !cursor.isNull(index_ext)) {
            model.ext = cursor.getString(index_ext);
        } else {
            model.ext = null;
        }

        int index_provider = cursor.getColumnIndex("provider");
        if (index_provider != -1 && !cursor.isNull(index_provider)) {
            model.provider = cursor.getString(index_provider);
        } else {
            model.provider = null;
        }

        int index_url = cursor.getColumnIndex("url");
        if (index_url != -1 && !cursor.isNull(index_url)) {
            model.url = cursor.getString(index_url);
        } else {
            model.url = null;
        }

        int index_md5 = cursor.getColumnIndex("md5");
        if (index_md5 != -1 && !cursor.isNull(index_md5)) {
            model.md5 = cursor.getString(index_md5);
        } else {
            model.md5 = null;
        }

        // expires has no null state on the model, so a NULL or absent column reads as 0L.
        int index_expires = cursor.getColumnIndex("expires");
        if (index_expires != -1 && !cursor.isNull(index_expires)) {
            model.expires = cursor.getLong(index_expires);
        } else {
            model.expires = 0L;
        }

        // A row without an id leaves the model at 0, which exists then treats as not stored.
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

        // createdAt and updatedAt are read as longs and turned back into Dates by the same
        // converter used when writing.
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
    public final boolean exists(DownloadLink model, DatabaseWrapper wrapper) {
        // The id check short-circuits: an id of 0 or below returns false without running the COUNT
        // query. Otherwise the result is true when at least one row matches the id clause.
        return model.getId() > 0
                && new Select(Method.count()).from(DownloadLink.class)
                .where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * Returns the {@link SQLCondition} group that locates the
     * {@link DownloadLink} in the DB by its id.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(DownloadLink model) {
        // Only the id is matched, so two models with the same id but different other fields
        // resolve to the same row.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(DownloadLink_Table.id.eq(model.getId()));
        return clause;
    }

    /**
     * Creates a new, empty {@link DownloadLink}.
     */
    @Override
    public final DownloadLink newInstance() {
        return new DownloadLink();
    }

    /**
     * Returns the property of the specified name.
     */
    @Override
    public final BaseProperty getProperty(String name) {
        // Name lookup is delegated to DownloadLink_Table, which also supplies the column
        // properties returned above.
        return DownloadLink_Table.getProperty(name);
    }
}
