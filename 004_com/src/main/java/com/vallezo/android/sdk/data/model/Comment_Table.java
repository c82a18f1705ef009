/*
 * Maps Comment objects to rows of the SQLite `Comment` table for DBFlow, as a ModelAdapter. The
 * static Property fields name the fifteen columns for query building, and the SQL strings define
 * the insert, update, delete and create statements. Each bind method fills the placeholders of one
 * of those strings in that string's exact column order, so a change to a query must be matched in
 * its binder. loadFromCursor does the reverse and reads a row back into a model. Dates are stored
 * as numbers through the DateConverter taken from the holder in the constructor, and `id` is an
 * autoincrement key that the database assigns on insert.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;

public final class Comment_Table extends ModelAdapter<Comment> {
    /**
     * Each property names one column from getCreationQuery and is used to build typed query
     * conditions, such as the `id` equality in getPrimaryConditionClause.
     */
    public static final Property<String> productId = new Property<>(Comment.class, "productId");
    public static final Property<String> content = new Property<>(Comment.class, "content");
    public static final Property<String> title = new Property<>(Comment.class, "title");
    public static final Property<String> commentatorName = new Property<>(Comment.class, "commentatorName");
    public static final Property<String> commentatorAvatarUrl = new Property<>(Comment.class, "commentatorAvatarUrl");
    public static final Property<String> commentatorEmail = new Property<>(Comment.class, "commentatorEmail");
    public static final Property<String> commentatorId = new Property<>(Comment.class, "commentatorId");
    public static final Property<Integer> downCount = new Property<>(Comment.class, "downCount");
    public static final Property<Integer> upCount = new Property<>(Comment.class, "upCount");
    public static final Property<Integer> rating = new Property<>(Comment.class, "rating");
    public static final Property<Long> id = new Property<>(Comment.class, "id");
    public static final Property<String> guid = new Property<>(Comment.class, "guid");
    public static final Property<String> idString = new Property<>(Comment.class, "idString");
    /**
     * The two date columns hold Long values in the database and Date values on the model. A static
     * field cannot reach the instance dateConverter, so the converter is looked up later through
     * the getter classes at the bottom of this file.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(Comment.class, "createdAt", true, new CreatedAtConverterGetter());
    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(Comment.class, "updatedAt", true, new UpdatedAtConverterGetter());
    /**
     * Lists the columns in the same order as getCreationQuery, and getAllColumnProperties returns
     * this shared array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{productId, content, title, commentatorName, commentatorAvatarUrl, commentatorEmail, commentatorId, downCount, upCount, rating, id, guid, idString, createdAt, updatedAt};


    /**
     * Set once in the constructor. The binding and loading code uses it for both date columns, and
     * the converter getters return it to the typed date properties.
     */
    final DateConverter dateConverter;

    public Comment_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder registers a DateConverter for Date; any other converter type
        // would make construction fail with a ClassCastException.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);

    }

    @Override
    public final Class<Comment> getModelClass() {
        return Comment.class;
    }

    @Override
    public final String getTableName() {
        return "`Comment`";
    }

    @Override
    public final Comment newInstance() {
        return new Comment();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets a bare name such as title and a quoted name such as `title` reach the
        // same case. A name matching no column falls through to the exception below.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`productId`": {
                return productId;
            }
            case "`content`": {
                return content;
            }
            case "`title`": {
                return title;
            }
            case "`commentatorName`": {
                return commentatorName;
            }
            case "`commentatorAvatarUrl`": {
                return commentatorAvatarUrl;
            }
            case "`commentatorEmail`": {
                return commentatorEmail;
            }
            case "`commentatorId`": {
                return commentatorId;
            }
            case "`downCount`": {
                return downCount;
            }
            case "`upCount`": {
                return upCount;
            }
            case "`rating`": {
                return rating;
            }
            case "`id`": {
                return id;
            }
            case "`guid`": {
                return guid;
            }
            case "`idString`": {
                return idString;
            }
            case "`createdAt`": {
                return createdAt;
            }
            case "`updatedAt`": {
                return updatedAt;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void updateAutoIncrement(Comment model, Number id) {
        // Runs after an insert with the id the database generated; longValue narrows whatever
        // Number type the database returns.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(Comment model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<Comment> createSingleModelSaver() {
        // The saver type fits the autoincrement `id` column, whose value comes back through
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Comment model) {
        // `id` is left out here so the database generates it on insert; bindToContentValues adds
        // it when a full row is needed.
        values.put("`productId`", model.productId);
        values.put("`content`", model.content);
        values.put("`title`", model.title);
        values.put("`commentatorName`", model.commentatorName);
        values.put("`commentatorAvatarUrl`", model.commentatorAvatarUrl);
        values.put("`commentatorEmail`", model.commentatorEmail);
        values.put("`commentatorId`", model.commentatorId);
        values.put("`downCount`", (model.downCount));
        values.put("`upCount`", (model.upCount));
        values.put("`rating`", (model.rating));
        values.put("`guid`", model.getGuid());
        values.put("`idString`", model.getIdString());
        // A null date is stored as SQL NULL and is never passed to the converter.
        values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, Comment model) {
        // Puts `id` first and then reuses the insert values, which gives every column of the row.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Comment model, int start) {
        // Positions 1 to 14 follow the column order of getInsertStatementQuery, shifted by start.
        // The insert query uses start 0, while bindToStatement passes 1 because `id` already takes
        // slot 1. For example, productId then goes to slot 2 of the compiled query.
        statement.bindStringOrNull(1 + start, model.productId);
        statement.bindStringOrNull(2 + start, model.content);
        statement.bindStringOrNull(3 + start, model.title);
        statement.bindStringOrNull(4 + start, model.commentatorName);
        statement.bindStringOrNull(5 + start, model.commentatorAvatarUrl);
        statement.bindStringOrNull(6 + start, model.commentatorEmail);
        statement.bindStringOrNull(7 + start, model.commentatorId);
        statement.bindLong(8 + start, model.downCount);
        statement.bindLong(9 + start, model.upCount);
        statement.bindLong(10 + start, model.rating);
        statement.bindStringOrNull(11 + start, model.getGuid());
        statement.bindStringOrNull(12 + start, model.getIdString());
        // A null date is bound as NULL, so the converter only ever sees non-null dates.
        statement.bindNumberOrNull(13 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(14 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Comment model) {
        // `id` fills slot 1 and the other fourteen columns fill slots 2 to 15, which matches the
        // fifteen placeholders of getCompiledStatementQuery.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Comment model) {
        // Slots 1 to 15 follow the SET order of getUpdateStatementQuery, with `id` at slot 11.
        // Slot 16 is the WHERE clause, so the row is found by the model's current id.
        statement.bindStringOrNull(1, model.productId);
        statement.bindStringOrNull(2, model.content);
        statement.bindStringOrNull(3, model.title);
        statement.bindStringOrNull(4, model.commentatorName);
        statement.bindStringOrNull(5, model.commentatorAvatarUrl);
        statement.bindStringOrNull(6, model.commentatorEmail);
        statement.bindStringOrNull(7, model.commentatorId);
        statement.bindLong(8, model.downCount);
        statement.bindLong(9, model.upCount);
        statement.bindLong(10, model.rating);
        statement.bindLong(11, model.getId());
        statement.bindStringOrNull(12, model.getGuid());
        statement.bindStringOrNull(13, model.getIdString());
        statement.bindNumberOrNull(14, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(15, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
        statement.bindLong(16, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Comment model) {
        // Binds the single WHERE `id` placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Has fourteen placeholders and no `id`, and is filled by bindToInsertStatement with start
        // 0.
        return "INSERT INTO `Comment`(`productId`,`content`,`title`,`commentatorName`,`commentatorAvatarUrl`,`commentatorEmail`,`commentatorId`,`downCount`,`upCount`,`rating`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * bindToStatement fills these placeholders.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Same as the insert query but with `id` listed first, so it has fifteen placeholders.
        return "INSERT INTO `Comment`(`id`,`productId`,`content`,`title`,`commentatorName`,`commentatorAvatarUrl`,`commentatorEmail`,`commentatorId`,`downCount`,`upCount`,`rating`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // `id` appears twice, once in SET and once in WHERE, which is why bindToUpdateStatement
        // binds it at both slot 11 and slot 16.
        return "UPDATE `Comment` SET `productId`=?,`content`=?,`title`=?,`commentatorName`=?,`commentatorAvatarUrl`=?,`commentatorEmail`=?,`commentatorId`=?,`downCount`=?,`upCount`=?,`rating`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Comment` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // The date columns are INTEGER because they hold the converter's Long value. `id` is the
        // autoincrement primary key used by exists and by the update and delete queries.
        return "CREATE TABLE IF NOT EXISTS `Comment`(`productId` TEXT, `content` TEXT, `title` TEXT, `commentatorName` TEXT, `commentatorAvatarUrl` TEXT, `commentatorEmail` TEXT, `commentatorId` TEXT, `downCount` INTEGER, `upCount` INTEGER, `rating` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Comment model) {
        // Values are read by column name, so the cursor's column order does not matter. The
        // OrDefault getters return a default value when a column is missing from the cursor or
        // holds NULL.
        model.productId = cursor.getStringOrDefault("productId");
        model.content = cursor.getStringOrDefault("content");
        model.title = cursor.getStringOrDefault("title");
        model.commentatorName = cursor.getStringOrDefault("commentatorName");
        model.commentatorAvatarUrl = cursor.getStringOrDefault("commentatorAvatarUrl");
        model.commentatorEmail = cursor.getStringOrDefault("commentatorEmail");
        model.commentatorId = cursor.getStringOrDefault("commentatorId");
        model.downCount = cursor.getIntOrDefault("downCount");
        model.upCount = cursor.getIntOrDefault("upCount");
        model.rating = cursor.getIntOrDefault("rating");
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        // getColumnIndex returns -1 when the cursor lacks the column. In that case, or when the
        // value is NULL, the converter receives null instead of reading a long.
        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(dateConverter.getModelValue(null));
        }
        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(dateConverter.getModelValue(null));
        }
    }

    @Override
    public final boolean exists(Comment model, DatabaseWrapper wrapper) {
        // An id of zero or below means the row has not been inserted yet, so the method returns
        // false without querying. Otherwise it runs a count query filtered by the primary key
        // clause.
        return model.getId() > 0 && SQLite.selectCountOf().from(Comment.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Comment model) {
        // The clause has one condition, `id` equal to the model's id, and exists uses it to locate
        // the row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Looks up the adapter that FlowManager has registered for the table class and returns that
     * adapter's dateConverter. The cast assumes the registered adapter is a Comment_Table.
     */
    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {



        @Override
        public TypeConverter getTypeConverter(Class<?> tableClass) {
            Comment_Table adapter = (Comment_Table) FlowManager.getInstanceAdapter(tableClass);
            return adapter.dateConverter;
        }
    }

    /**
     * Works the same way as CreatedAtConverterGetter, but for the updatedAt property.
     */
    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {



        @Override
        public TypeConverter getTypeConverter(Class<?> tableClass) {
            Comment_Table adapter = (Comment_Table) FlowManager.getInstanceAdapter(tableClass);
            return adapter.dateConverter;
        }
    }
}
