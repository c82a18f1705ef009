/*
 * Maps NoteAccessHistory objects to rows of a SQLite table through the DBFlow ModelAdapter
 * contract. The static properties name the columns for query building. The instance methods copy
 * model fields into ContentValues or prepared-statement placeholders, in the same column order as
 * the SQL strings below, and loadFromCursor reads them back. Dates are stored as INTEGER through
 * the DateConverter taken from the DatabaseHolder at construction. id is an autoincrement primary
 * key filled in after insert, while documentId must be unique across rows.
 */
package com.vallezo.android.sdk.scribble.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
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

import java.util.Date;

public final class NoteAccessHistory_Table extends ModelAdapter<NoteAccessHistory> {
    public static final Property<String> documentId = new Property<>(NoteAccessHistory.class, "documentId");
    public static final Property<Long> id = new Property<>(NoteAccessHistory.class, "id");
    /**
     * The getter fetches the registered adapter instance for the model class and borrows its
     * dateConverter, so converting through this property only works once FlowManager has created
     * this adapter.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(NoteAccessHistory.class,
            "createdAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((NoteAccessHistory_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });
    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(NoteAccessHistory.class,
            "updatedAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((NoteAccessHistory_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });
    /**
     * The order documentId, id, createdAt, updatedAt matches the column order of the creation and
     * compiled insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{documentId, id, createdAt, updatedAt};
    /**
     * The cast requires the holder to register a DateConverter for Date; any other converter type
     * fails here with ClassCastException.
     */
    final DateConverter dateConverter;

    public NoteAccessHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    public final Class<NoteAccessHistory> getModelClass() {
        return NoteAccessHistory.class;
    }

    public final String getTableName() {
        return "`NoteAccessHistory`";
    }

    @Override
    public final NoteAccessHistory newInstance() {
        return new NoteAccessHistory();
    }

    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the same
        // case; any name outside these four columns throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`documentId`": {
                return documentId;
            }
            case "`id`": {
                return id;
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

    /**
     * Receives the row id SQLite generated for an insert and writes it back onto the model,
     * narrowing the Number to long.
     */
    public final void updateAutoIncrement(NoteAccessHistory model, Number id) {
        model.setId(id.longValue());
    }

    public final Number getAutoIncrementingId(NoteAccessHistory model) {
        return model.getId();
    }

    /**
     * Names the column that SQLite assigns, which is why the plain insert query and
     * bindToInsertValues leave id out.
     */
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<NoteAccessHistory> createSingleModelSaver() {
        return new AutoIncrementModelSaver<NoteAccessHistory>();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * id is omitted so SQLite assigns it. A null Date is stored as NULL rather than being passed
     * to the converter, and a non-null one is stored as the converter's Long value.
     */
    public final void bindToInsertValues(ContentValues values, NoteAccessHistory model) {
        values.put("`documentId`", model.getDocumentId());
        values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    /**
     * Full-row variant: the id is put first, then the same three columns as an insert.
     */
    public final void bindToContentValues(ContentValues values, NoteAccessHistory model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * start shifts every placeholder. With start 0 the three values fill the insert query's
     * ?1..?3. With start 1 (from bindToStatement) ?1 is left for id and documentId lands at ?2,
     * createdAt at ?3 and updatedAt at ?4.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, NoteAccessHistory model, int start) {
        statement.bindStringOrNull(1 + start, model.getDocumentId());
        statement.bindNumberOrNull(2 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(3 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);

    }

    public final void bindToStatement(DatabaseStatement statement, NoteAccessHistory model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Placeholders 1 to 4 follow the SET order documentId, id, createdAt, updatedAt, and
     * placeholder 5 is the WHERE id. Both take the model's current id, so an update rewrites the
     * row with that id and leaves the id unchanged.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, NoteAccessHistory model) {
        statement.bindStringOrNull(1, model.getDocumentId());
        statement.bindLong(2, model.getId());
        statement.bindNumberOrNull(3, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(4, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
        statement.bindLong(5, model.getId());
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, NoteAccessHistory model) {
        statement.bindLong(1, model.getId());
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `NoteAccessHistory`(`documentId`,`createdAt`,`updatedAt`) VALUES (?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `NoteAccessHistory`(`id`,`documentId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `NoteAccessHistory` SET `documentId`=?,`id`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NoteAccessHistory` WHERE `id`=?";
    }

    public final String getCreationQuery() {
        // UNIQUE ON CONFLICT FAIL makes a second row with the same documentId fail instead of
        // replacing the first. AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `NoteAccessHistory`(`documentId` TEXT UNIQUE ON CONFLICT FAIL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    /**
     * A missing or NULL documentId or id leaves the cursor's default on the model.
     */
    public final void loadFromCursor(FlowCursor cursor, NoteAccessHistory model) {
        model.setDocumentId(cursor.getStringOrDefault("documentId"));
        model.setId(cursor.getLongOrDefault("id"));
        // An index of -1 means the query did not select this column. Both that case and a NULL
        // value go through getModelValue(null) rather than reading a long.
        int index_CreatedAt = cursor.getColumnIndex("createdAt");
        if (index_CreatedAt != -1 && !cursor.isNull(index_CreatedAt)) {
            model.setCreatedAt(dateConverter.getModelValue((cursor.getLong(index_CreatedAt))));
        } else {
            model.setCreatedAt(dateConverter.getModelValue((null)));
        }
        int index_UpdatedAt = cursor.getColumnIndex("updatedAt");
        if (index_UpdatedAt != -1 && !cursor.isNull(index_UpdatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue((cursor.getLong(index_UpdatedAt))));
        } else {
            model.setUpdatedAt(dateConverter.getModelValue((null)));
        }
    }

    /**
     * An id of 0 or below is treated as a row that was never saved, and false is returned without
     * a query, since AUTOINCREMENT ids start at 1. Otherwise a count query filtered by the
     * primary-key clause decides.
     */
    public final boolean exists(NoteAccessHistory model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(NoteAccessHistory.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * The primary key is the id column alone, so the clause is just id equal to the model's id.
     */
    public final OperatorGroup getPrimaryConditionClause(NoteAccessHistory model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq((model.getId())));
        return clause;
    }
}
