/*
 * Maps SearchHistory objects to and from the SQLite table `SearchHistory` for DBFlow, with six
 * columns and `id` as the auto-increment primary key. The static Property constants name the
 * columns for queries, and the instance methods bind model values into insert, update and delete
 * statements in the exact column order of the matching SQL strings. Dates are stored as INTEGER
 * through the DateConverter that the constructor takes from the DatabaseHolder. The
 * insert-without-id path lets SQLite assign the key, which is then written back through
 * updateAutoIncrement. Reads go through loadFromCursor.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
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

import java.util.Date;

public final class SearchHistory_Table extends ModelAdapter<SearchHistory> {
    public static final Property<String> content = new Property<String>(SearchHistory.class, "content");

    public static final Property<Long> id = new Property<Long>(SearchHistory.class, "id");

    public static final Property<String> guid = new Property<String>(SearchHistory.class, "guid");

    public static final Property<String> idString = new Property<String>(SearchHistory.class, "idString");

    /**
     * Date columns need the instance's DateConverter, but these static fields are built before any
     * adapter exists, so the getter classes fetch the converter later.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>((Class<?>) SearchHistory.class, "createdAt", true,
            new CreatedAtConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>((Class<?>) SearchHistory.class, "updatedAt", true,
            new UpdatedAtConverterGetter());

    /**
     * Order is content, id, guid, idString, createdAt, updatedAt, matching the column order of the
     * creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{content, id, guid, idString, createdAt, updatedAt};

    @Override
    public final Class<SearchHistory> getModelClass() {
        return SearchHistory.class;
    }

    @Override
    public final String getTableName() {
        return "`SearchHistory`";
    }

    /**
     * Shared by every bind and load method and by both converter getters; it converts a Date to a
     * Long for storage and back when read.
     */
    final DateConverter dateConverter;

    public SearchHistory_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final SearchHistory newInstance() {
        return new SearchHistory();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both "content" and "`content`" resolve to the same case; any other
        // name throws, including a name that belongs to another table.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`content`": {
                return content;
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
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(SearchHistory model, Number id) {
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(SearchHistory model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<SearchHistory> createSingleModelSaver() {
        return new AutoIncrementModelSaver<SearchHistory>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, SearchHistory model) {
        values.put("`content`", model.getContent());
        values.put("`guid`", model.getGuid());
        values.put("`idString`", model.getIdString());
        Long refValue = null;
        if (model.getCreatedAt() != null) {
            refValue = dateConverter.getDBValue(model.getCreatedAt());
        }
        values.put("`createdAt`", refValue);
        refValue = null;
        if (model.getUpdatedAt() != null) {
            refValue = dateConverter.getDBValue(model.getUpdatedAt());
        }
        values.put("`updatedAt`", refValue);
    }

    @Override
    public final void bindToContentValues(ContentValues values, SearchHistory model) {
        // Puts the explicit id first, then reuses the insert binding for the other five columns.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SearchHistory model, int start) {
        statement.bindStringOrNull(start + 1, model.getContent());
        statement.bindStringOrNull(start + 2, model.getGuid());
        statement.bindStringOrNull(start + 3, model.getIdString());
        Long refValue = null;
        if (model.getCreatedAt() != null) {
            refValue = dateConverter.getDBValue(model.getCreatedAt());
        }
        statement.bindNumberOrNull(start + 4, refValue);
        refValue = null;
        if (model.getUpdatedAt() != null) {
            refValue = dateConverter.getDBValue(model.getUpdatedAt());
        }
        statement.bindNumberOrNull(start + 5, refValue);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SearchHistory model) {
        // Position 1 is `id` in getCompiledStatementQuery, so the remaining columns are shifted by
        // passing start 1, which fills positions 2 to 6.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SearchHistory model) {
        // Positions 1 to 6 follow the SET order of getUpdateStatementQuery, where `id` is second;
        // position 7 is the WHERE key, so the id is bound twice.
        statement.bindStringOrNull(1, model.getContent());
        statement.bindLong(2, model.getId());
        statement.bindStringOrNull(3, model.getGuid());
        statement.bindStringOrNull(4, model.getIdString());
        Long refValue = null;
        if (model.getCreatedAt() != null) {
            refValue = dateConverter.getDBValue(model.getCreatedAt());
        }
        statement.bindNumberOrNull(5, refValue);
        refValue = null;
        if (model.getUpdatedAt() != null) {
            refValue = dateConverter.getDBValue(model.getUpdatedAt());
        }
        statement.bindNumberOrNull(6, refValue);
        statement.bindLong(7, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SearchHistory model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `SearchHistory`(`content`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `SearchHistory`(`id`,`content`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // `id` is reassigned to its own value, so the row keeps its key.
        return "UPDATE `SearchHistory` SET `content`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SearchHistory` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Dates are INTEGER because the converter stores them as Long values; IF NOT EXISTS makes
        // the statement safe to run again on an existing table.
        return "CREATE TABLE IF NOT EXISTS `SearchHistory`(`content` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SearchHistory model) {
        model.setContent(cursor.getStringOrDefault("content"));
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        // getColumnIndex returns -1 when the cursor's projection lacks the column; in that case,
        // or when the value is NULL, null is passed to the converter instead of reading a long.
        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(dateConverter.getModelValue( null));
        }
        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(dateConverter.getModelValue( null));
        }
    }

    @Override
    public final boolean exists(SearchHistory model, DatabaseWrapper wrapper) {
        // An id of 0 or below means the model was never inserted, so the method returns false
        // without a count query; for example, id 0 gives false and id 7 runs SELECT COUNT with
        // `id`=7.
        return model.getId() > 0 && SQLite.selectCountOf().from(SearchHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchHistory model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is only `id`, so a delete or update touches at most one row.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

        @SuppressWarnings("unchecked")
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            // Looks up the registered adapter for the model class, which is assumed to be this
            // class, and returns its converter.
            SearchHistory_Table adapter = (SearchHistory_Table)
                    FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    }

    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

        @SuppressWarnings("unchecked")
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            // Same lookup as CreatedAtConverterGetter; both date columns share the one converter.
            SearchHistory_Table adapter = (SearchHistory_Table)
                    FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    }
}
