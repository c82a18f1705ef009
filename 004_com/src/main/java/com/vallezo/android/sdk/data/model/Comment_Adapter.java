/*
 * Converts Comment objects to and from rows of the Comment SQLite table under DBFlow's
 * ModelAdapter contract. Writes pass through bindToInsertValues for ContentValues or
 * bindToInsertStatement for a prepared statement. Both put the fourteen non-id columns in a fixed
 * order and turn createdAt and updatedAt into longs with the DateConverter fetched at
 * construction. bindToContentValues and bindToStatement prepend the id and delegate to them, and
 * loadFromCursor reverses the mapping by column name. The database-assigned key flows back through
 * updateAutoIncrement, and exists and getPrimaryConditionClause both find a row by that id alone.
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

public final class Comment_Adapter extends ModelAdapter<Comment> {
    /**
     * Shared by every read and write of createdAt and updatedAt; it is set once in the constructor
     * and never replaced.
     */
    private final DateConverter dateConverter;

    public Comment_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Looked up from the holder by the Date class and cast; if the converter registered for
        // Date is not a DateConverter, construction throws ClassCastException.
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    /**
     * @return The model class of the associated table
     */
    public final Class<Comment> getModelClass() {
        return Comment.class;
    }

    /**
     * @return The name of the associated table
     */
    public final String getTableName() {
        return "`Comment`";
    }

    /**
     * This is used to update the auto-incrementing primary key. (If it has one)
     *
     * @param model      The model
     * @param autoincrId The new value for the auto-incrementing key.
     */
    @Override
    public final void updateAutoIncrement(Comment model, Number autoincrId) {
        // Receives the row id SQLite assigned on insert and stores it on the model, so later
        // updates and exists checks can find the row.
        model.setId(autoincrId.longValue());
    }

    /**
     * Use this to get the auto-incrementing id of the model
     */
    @Override
    public final Number getAutoIncrementingId(Comment model) {
        return model.getId();
    }

    /**
     * @return The name of the autoincrementing primary key
     */
    public final String getAutoIncrementingColumnName() {
        // Has to name the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery.
        return "id";
    }

    /**
     * @return An array of all of the columns
     */
    public final IProperty[] getAllColumnProperties() {
        return Comment_Table.getAllColumnProperties();
    }

    /**
     * Binds all columns except the id to the {@link android.content.ContentValues}
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, Comment model) {
        // Each String field writes an explicit NULL when it is null, so updating a row with these
        // values clears those columns instead of leaving stale data behind.
        if (model.productId != null) {
            contentValues.put(Comment_Table.productId.getCursorKey(), model.productId);
        } else {
            contentValues.putNull(Comment_Table.productId.getCursorKey());
        }
        if (model.content != null) {
            contentValues.put(Comment_Table.content.getCursorKey(), model.content);
        } else {
            contentValues.putNull(Comment_Table.content.getCursorKey());
        }
        if (model.title != null) {
            contentValues.put(Comment_Table.title.getCursorKey(), model.title);
        } else {
            contentValues.putNull(Comment_Table.title.getCursorKey());
        }
        if (model.commentatorName != null) {
            contentValues.put(Comment_Table.commentatorName.getCursorKey(), model.commentatorName);
        } else {
            contentValues.putNull(Comment_Table.commentatorName.getCursorKey());
        }
        if (model.commentatorAvatarUrl != null) {
            contentValues.put(Comment_Table.commentatorAvatarUrl.getCursorKey(), model.commentatorAvatarUrl);
        } else {
            contentValues.putNull(Comment_Table.commentatorAvatarUrl.getCursorKey());
        }
        if (model.commentatorEmail != null) {
            contentValues.put(Comment_Table.commentatorEmail.getCursorKey(), model.commentatorEmail);
        } else {
            contentValues.putNull(Comment_Table.commentatorEmail.getCursorKey());
        }
        if (model.commentatorId != null) {
            contentValues.put(Comment_Table.commentatorId.getCursorKey(), model.commentatorId);
        } else {
            contentValues.putNull(Comment_Table.commentatorId.getCursorKey());
        }
        // The three counters are primitives and go in unconditionally; a comment with no votes or
        // rating is stored as 0 in each, never NULL.
        contentValues.put(Comment_Table.downCount.getCursorKey(), model.downCount);
        contentValues.put(Comment_Table.upCount.getCursorKey(), model.upCount);
        contentValues.put(Comment_Table.rating.getCursorKey(), model.rating);

        if (model.getGuid() != null) {
            contentValues.put(Comment_Table.guid.getCursorKey(), model.getGuid());
        } else {
            contentValues.putNull(Comment_Table.guid.getCursorKey());
        }
        if (model.getIdString() != null) {
            contentValues.put(Comment_Table.idString.getCursorKey(), model.getIdString());
        } else {
            contentValues.putNull(Comment_Table.idString.getCursorKey());
        }
        // A null date skips the converter and is written as NULL; otherwise the Long from
        // DateConverter fills the INTEGER column.
        final Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refcreatedAt != null) {
            contentValues.put(Comment_Table.createdAt.getCursorKey(), refcreatedAt);
        } else {
            contentValues.putNull(Comment_Table.createdAt.getCursorKey());
        }
        final Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refupdatedAt != null) {
            contentValues.put(Comment_Table.updatedAt.getCursorKey(), refupdatedAt);
        } else {
            contentValues.putNull(Comment_Table.updatedAt.getCursorKey());
        }

    }

    /**
     * Binds the entire model's content to the {@link android.content.ContentValues}
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, Comment model) {
        // Prepends id to the fourteen insert columns, giving the full fifteen-column row.
        contentValues.put(Comment_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(contentValues, model);
    }

    /**
     * Fills positions start+1 to start+14 in the exact order of the column list in
     * getInsertStatementQuery. productId comes first, then the six other text fields, the three
     * counters, guid, idString and the two dates. bindToStatement passes start 1 to reuse this
     * after the id. Reordering these binds without editing both INSERT strings would store values
     * in the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Comment model, int start) {
        if (model.productId != null) {
            statement.bindString(1 + start, model.productId);
        } else {
            statement.bindNull(1 + start);
        }
        if (model.content != null) {
            statement.bindString(2 + start, model.content);
        } else {
            statement.bindNull(2 + start);
        }
        if (model.title != null) {
            statement.bindString(3 + start, model.title);
        } else {
            statement.bindNull(3 + start);
        }
        if (model.commentatorName != null) {
            statement.bindString(4 + start, model.commentatorName);
        } else {
            statement.bindNull(4 + start);
        }
        if (model.commentatorAvatarUrl != null) {
            statement.bindString(5 + start, model.commentatorAvatarUrl);
        } else {
            statement.bindNull(5 + start);
        }
        if (model.commentatorEmail != null) {
            statement.bindString(6 + start, model.commentatorEmail);
        } else {
            statement.bindNull(6 + start);
        }
        if (model.commentatorId != null) {
            statement.bindString(7 + start, model.commentatorId);
        } else {
            statement.bindNull(7 + start);
        }
        // The int counters are widened to long for binding and stored as INTEGER.
        statement.bindLong(8 + start, model.downCount);
        statement.bindLong(9 + start, model.upCount);
        statement.bindLong(10 + start, model.rating);

        if (model.getGuid() != null) {
            statement.bindString(11 + start, model.getGuid());
        } else {
            statement.bindNull(11 + start);
        }
        if (model.getIdString() != null) {
            statement.bindString(12 + start, model.getIdString());
        } else {
            statement.bindNull(12 + start);
        }
        // Same null handling as the ContentValues path: the converter only runs for a non-null
        // date.
        final Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
        if (refcreatedAt != null) {
            statement.bindLong(13 + start, refcreatedAt);
        } else {
            statement.bindNull(13 + start);
        }
        final Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
        if (refupdatedAt != null) {
            statement.bindLong(14 + start, refupdatedAt);
        } else {
            statement.bindNull(14 + start);
        }

    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Comment model) {
        // The compiled query lists id first, so id takes position 1 and start 1 shifts the rest:
        // productId goes to 2, rating to 11 and updatedAt to 15.
        statement.bindLong(1 , model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Fourteen placeholders with id left out, so SQLite's AUTOINCREMENT assigns the key.
        return "INSERT INTO `Comment`(`productId`,`content`,`title`,`commentatorName`,`commentatorAvatarUrl`,`commentatorEmail`,`commentatorId`,`downCount`,`upCount`,`rating`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Fifteen placeholders with id first, filled by bindToStatement when the key is already on
        // the model.
        return "INSERT INTO `Comment`(`id`,`productId`,`content`,`title`,`commentatorName`,`commentatorAvatarUrl`,`commentatorEmail`,`commentatorId`,`downCount`,`upCount`,`rating`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on every open without failing on an existing table. The
        // column order here need not match the INSERT order, because the inserts name their
        // columns.
        return "CREATE TABLE IF NOT EXISTS `Comment`(`productId` TEXT,`content` TEXT,`title` TEXT,`commentatorName` TEXT,`commentatorAvatarUrl` TEXT,`commentatorEmail` TEXT,`commentatorId` TEXT,`downCount` INTEGER,`upCount` INTEGER,`rating` INTEGER,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Looks up each column by name, so a cursor holding only some columns is accepted. Any field
     * whose column is missing (index -1) or NULL is reset rather than kept. For example, a cursor
     * with just id and content leaves title, productId and all commentator fields null, the three
     * counters 0 and both dates null.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, Comment model) {
        int index = cursor.getColumnIndex("productId");
        if (index != -1 && !cursor.isNull(index)) {
            model.productId = cursor.getString(index);
        } else {
            model.productId = null;
        }
        index = cursor.getColumnIndex("content");
        if (index != -1 && !cursor.isNull(index)) {
            model.content = cursor.getString(index);
        } else {
            model.content = null;
        }
        index = cursor.getColumnIndex("title");
        if (index != -1 && !cursor.isNull(index)) {
            model.title = cursor.getString(index);
        } else {
            model.title = null;
        }
        index = cursor.getColumnIndex("commentatorName");
        if (index != -1 && !cursor.isNull(index)) {
            model.commentatorName = cursor.getString(index);
        } else {
            model.commentatorName = null;
        }
        index = cursor.getColumnIndex("commentatorAvatarUrl");
        if (index != -1 && !cursor.isNull(index)) {
            model.commentatorAvatarUrl = cursor.getString(index);
        } else {
            model.commentatorAvatarUrl = null;
        }
        index = cursor.getColumnIndex("commentatorEmail");
        if (index != -1 && !cursor.isNull(index)) {
            model.commentatorEmail = cursor.getString(index);
        } else {
            model.commentatorEmail = null;
        }
        index = cursor.getColumnIndex("commentatorId");
        if (index != -1 && !cursor.isNull(index)) {
            model.commentatorId = cursor.getString(index);
        } else {
            model.commentatorId = null;
        }
        index = cursor.getColumnIndex("downCount");
        if (index != -1 && !cursor.isNull(index)) {
            model.downCount = cursor.getInt(index);
        } else {
            // A missing or NULL counter falls back to 0, the same value the write path stores for
            // a counter that was never set.
            model.downCount = 0;
        }
        index = cursor.getColumnIndex("upCount");
        if (index != -1 && !cursor.isNull(index)) {
            model.upCount = cursor.getInt(index);
        } else {
            model.upCount = 0;
        }
        index = cursor.getColumnIndex("rating");
        if (index != -1 && !cursor.isNull(index)) {
            model.rating = cursor.getInt(index);
        } else {
            model.rating = 0;
        }
        index = cursor.getColumnIndex("id");
        if (index != -1 && !cursor.isNull(index)) {
            model.setId(cursor.getLong(index));
        } else {
            // An id of 0 means unsaved; exists then answers false without touching the database.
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
            // The stored Long is turned back into a Date by the same converter used for writing.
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
    public final boolean exists(Comment model, DatabaseWrapper wrapper) {
        // An id of 0 or below returns false immediately. Otherwise a SELECT COUNT filtered by id
        // runs: id 12 becomes a count where id = 12, which is true when at least one row matches.
        return model.getId() > 0 && new Select(Method.count()).from(Comment.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Comment model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Only the id identifies a row; guid and idString are not consulted.
        clause.and(Comment_Table.id.eq(model.getId()));
        return clause;
    }

    @Override
    public final Comment newInstance() {
        // Empty instance for loadFromCursor to populate.
        return new Comment();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Column-name lookup is delegated to Comment_Table.
        return Comment_Table.getProperty(columnName);
    }
}
