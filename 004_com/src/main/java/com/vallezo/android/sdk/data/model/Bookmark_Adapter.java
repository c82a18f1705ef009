/*
 * Maps Bookmark objects to and from rows of the `Bookmark` SQLite table for DBFlow, covering eight
 * data columns plus an auto-increment `id`. Writes fill ContentValues by column name or
 * prepared-statement placeholders by position, and the positional order must match the INSERT
 * strings. Reads find columns by name in a Cursor and fall back to null or 0 when a column is
 * absent or SQL NULL. The createdAt and updatedAt dates are converted to and from a Long through
 * the Date converter registered in the DatabaseHolder.
 */
package com.vallezo.android.sdk.data.model;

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

public final class Bookmark_Adapter extends ModelAdapter<Bookmark> {
    /**
     * Looked up once in the constructor and shared by both date columns for writes and reads.
     */
    private final DateConverter dateConverter;

    public Bookmark_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
        super(databaseDefinition_);
        // Assumes the converter registered for Date is a DateConverter; any other type would fail
        // the cast here.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Bookmark> getModelClass() {
        return Bookmark.class;
    }

    @Override
    public final String getTableName() {
        return "`Bookmark`";
    }

    /**
     * Receives the key SQLite generated on insert and stores it on the model through longValue.
     */
    @Override
    public final void updateAutoIncrement(Bookmark model, Number id) {
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(Bookmark model) {
        return model.getId();
    }

    /**
     * Refers to the `INTEGER PRIMARY KEY AUTOINCREMENT` column, which the insert-only paths never
     * bind.
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Bookmark_Table.getAllColumnProperties();
    }

    /**
     * Writes all non-id columns, with null strings or dates turned into explicit NULLs, so an
     * insert lets SQLite pick the key.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Bookmark model) {
        if (model.getQuote() != null) {
            values.put(Bookmark_Table.quote.getCursorKey(), model.getQuote());
        } else {
            values.putNull(Bookmark_Table.quote.getCursorKey());
        }
        if (model.getApplication() != null) {
            values.put(Bookmark_Table.application.getCursorKey(), model.getApplication());
        } else {
            values.putNull(Bookmark_Table.application.getCursorKey());
        }
        if (model.getPosition() != null) {
            values.put(Bookmark_Table.position.getCursorKey(), model.getPosition());
        } else {
            values.putNull(Bookmark_Table.position.getCursorKey());
        }
        // pageNumber is a primitive and is always written, with no NULL case.
        values.put(Bookmark_Table.pageNumber.getCursorKey(), model.getPageNumber());
        if (model.getGuid() != null) {
            values.put(Bookmark_Table.guid.getCursorKey(), model.getGuid());
        } else {
            values.putNull(Bookmark_Table.guid.getCursorKey());
        }
        if (model.getIdString() != null) {
            values.put(Bookmark_Table.idString.getCursorKey(), model.getIdString());
        } else {
            values.putNull(Bookmark_Table.idString.getCursorKey());
        }
        // A null date writes NULL without calling the converter; the local is then reused for
        // updatedAt.
        Long refValue = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refValue != null) {
            values.put(Bookmark_Table.createdAt.getCursorKey(), refValue);
        } else {
            values.putNull(Bookmark_Table.createdAt.getCursorKey());
        }
        refValue = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refValue != null) {
            values.put(Bookmark_Table.updatedAt.getCursorKey(), refValue);
        } else {
            values.putNull(Bookmark_Table.updatedAt.getCursorKey());
        }
    }

    /**
     * Adds the current `id` ahead of the other columns; an unsaved model contributes 0.
     */
    @Override
    public final void bindToContentValues(ContentValues values, Bookmark model) {
        values.put(Bookmark_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds the eight non-id columns at start+1 to start+8. With start 0, quote is placeholder 1
     * and updatedAt is 8, matching getInsertStatementQuery; any reorder must be mirrored in both
     * INSERT strings.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement stmt, Bookmark model, int start) {
                if (model.getQuote() != null) {
            stmt.bindString(1 + start, model.getQuote());
        } else {
            stmt.bindNull(1 + start);
        }
        if (model.getApplication() != null) {
            stmt.bindString(2 + start, model.getApplication());
        } else {
            stmt.bindNull(2 + start);
        }
        if (model.getPosition() != null) {
            stmt.bindString(3 + start, model.getPosition());
        } else {
            stmt.bindNull(3 + start);
        }
        stmt.bindLong(4 + start, model.getPageNumber());
        if (model.getGuid() != null) {
            stmt.bindString(5 + start, model.getGuid());
        } else {
            stmt.bindNull(5 + start);
        }
        if (model.getIdString() != null) {
            stmt.bindString(6 + start, model.getIdString());
        } else {
            stmt.bindNull(6 + start);
        }
        Long refValue = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refValue != null) {
            stmt.bindLong(7 + start, refValue);
        } else {
            stmt.bindNull(7 + start);
        }
        refValue = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refValue != null) {
            stmt.bindLong(8 + start, refValue);
        } else {
            stmt.bindNull(8 + start);
        }
    }

    /**
     * Binds `id` first and offsets the rest by one, so quote goes to 2 and updatedAt to 9,
     * matching the nine placeholders of getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(DatabaseStatement stmt, Bookmark model) {
        stmt.bindLong(1 , model.getId());
        bindToInsertStatement(stmt, model, 1);
    }

    /**
     * Leaves out `id` so SQLite generates it; its column order fixes positions 1–8.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Bookmark`(`quote`,`application`,`position`,`pageNumber`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Bookmark`(`id`,`quote`,`application`,`position`,`pageNumber`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * `id` appears after pageNumber in the table, but the INSERTs name their columns, so this
     * order does not affect binding.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Bookmark`(`quote` TEXT,`application` TEXT,`position` TEXT,`pageNumber` INTEGER,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    @Override
    public final Bookmark newInstance() {
        return new Bookmark();
    }

    /**
     * Each column is found by name. A missing column or NULL resets the field to null, or to 0 for
     * pageNumber and id, so fields never keep stale values from earlier loads.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, Bookmark model) {
        Integer index_quote = cursor.getColumnIndex("quote");
        if (index_quote != -1 && !cursor.isNull(index_quote)) {
            model.setQuote(cursor.getString(index_quote));
        } else {
            model.setQuote(null);
        }
        Integer index_application = cursor.getColumnIndex("application");
        if (index_application != -1 && !cursor.isNull(index_application)) {
            model.setApplication(cursor.getString(index_application));
        } else {
            model.setApplication(null);
        }
        Integer index_position = cursor.getColumnIndex("position");
        if (index_position != -1 && !cursor.isNull(index_position)) {
            model.setPosition(cursor.getString(index_position));
        } else {
            model.setPosition(null);
        }
        Integer index_pageNumber = cursor.getColumnIndex("pageNumber");
        if (index_pageNumber != -1 && !cursor.isNull(index_pageNumber)) {
            model.setPageNumber(cursor.getInt(index_pageNumber));
        } else {
            model.setPageNumber(0);
        }
        // An absent or NULL `id` leaves 0, which exists() reads as not yet stored.
        Integer index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getLong(index_id));
        } else {
            model.setId(0);
        }
        Integer index_guid = cursor.getColumnIndex("guid");
        if (index_guid != -1 && !cursor.isNull(index_guid)) {
            model.setGuid(cursor.getString(index_guid));
        } else {
            model.setGuid(null);
        }
        Integer index_idString = cursor.getColumnIndex("idString");
        if (index_idString != -1 && !cursor.isNull(index_idString)) {
            model.setIdString(cursor.getString(index_idString));
        } else {
            model.setIdString(null);
        }
        Integer index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            // Rebuilds the Date from the stored Long with the same converter used when writing.
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(null);
        }
        Integer index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(null);
        }
    }

    /**
     * Returns false for id 0 or below without a query; otherwise counts rows whose `id` matches.
     */
    @Override
    public final boolean exists(Bookmark model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && new Select(Method.count()).from(Bookmark.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * The primary key is `id` alone, so lookups by this clause depend only on the model's id.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(Bookmark model) {
                ConditionGroup clause = ConditionGroup.clause();
        clause.and(Bookmark_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final  BaseProperty getProperty(String name) {
        return Bookmark_Table.getProperty(name);
    }
}
