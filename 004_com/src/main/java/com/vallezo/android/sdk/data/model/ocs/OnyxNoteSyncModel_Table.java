/*
 * Maps OnyxNoteSyncModel objects to and from the `OnyxNoteSyncModel` SQLite table for the DBFlow
 * library, with ten columns: the five sync fields plus id, guid, idString, createdAt and
 * updatedAt, read through accessors the model inherits from its base class. The static Property
 * fields name each column for query building, and the instance methods bind a model's values to
 * statements or ContentValues, rebuild a model from a cursor, and test existence by its
 * auto-incremented id. The three Date columns go through one DateConverter that the constructor
 * takes from the DatabaseHolder, so dates are stored as INTEGER values. Each bind method's
 * placeholder positions must stay in step with its matching query string.
 */
package com.vallezo.android.sdk.data.model.ocs;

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

public final class OnyxNoteSyncModel_Table extends ModelAdapter<OnyxNoteSyncModel> {
    public static final Property<String> documentId = new Property<String>(OnyxNoteSyncModel.class, "documentId");

    public static final Property<String> accountId = new Property<String>(OnyxNoteSyncModel.class, "accountId");

    /**
     * The converter is fetched only when the property is used, by looking up the registered
     * adapter instance through FlowManager, because this static field is built before any adapter
     * exists and dateConverter is an instance field.
     */
    public static final TypeConvertedProperty<Long, Date> syncAt = new TypeConvertedProperty<Long, Date>(OnyxNoteSyncModel.class, "syncAt", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            OnyxNoteSyncModel_Table adapter = (OnyxNoteSyncModel_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    });

    public static final Property<Long> syncPdfOffset = new Property<Long>(OnyxNoteSyncModel.class, "syncPdfOffset");

    public static final Property<String> syncFileMd5 = new Property<String>(OnyxNoteSyncModel.class, "syncFileMd5");

    public static final Property<Long> id = new Property<Long>(OnyxNoteSyncModel.class, "id");

    public static final Property<String> guid = new Property<String>(OnyxNoteSyncModel.class, "guid");

    public static final Property<String> idString = new Property<String>(OnyxNoteSyncModel.class, "idString");

    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(OnyxNoteSyncModel.class, "createdAt", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            OnyxNoteSyncModel_Table adapter = (OnyxNoteSyncModel_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    });

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(OnyxNoteSyncModel.class, "updatedAt", true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            OnyxNoteSyncModel_Table adapter = (OnyxNoteSyncModel_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    });

    /**
     * Shared by every Date column in binding and loading; it is set once in the constructor from
     * the holder's converter for Date and cast to DateConverter, so any other converter type
     * registered for Date would fail that cast.
     */
    final DateConverter dateConverter;

    public OnyxNoteSyncModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<OnyxNoteSyncModel> getModelClass() {
        return OnyxNoteSyncModel.class;
    }

    @Override
    public final String getTableName() {
        return "`OnyxNoteSyncModel`";
    }

    @Override
    public final OnyxNoteSyncModel newInstance() {
        return new OnyxNoteSyncModel();
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks to a bare name, so "syncAt" and "`syncAt`" both reach the
        // same case; a column name from any other table falls to the default and throws.
        final String quotedName = QueryBuilder.quoteIfNeeded(name);
        switch (quotedName) {
            case "`documentId`": {
                return documentId;
            }
            case "`accountId`": {
                return accountId;
            }
            case "`syncAt`": {
                return syncAt;
            }
            case "`syncPdfOffset`": {
                return syncPdfOffset;
            }
            case "`syncFileMd5`": {
                return syncFileMd5;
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
    public final void updateAutoIncrement(OnyxNoteSyncModel model, Number id) {
        // Called after an insert to copy the row id SQLite assigned back into the model, so later
        // updates and deletes bound by id hit that row.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(OnyxNoteSyncModel model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<OnyxNoteSyncModel> createSingleModelSaver() {
        // Pairs with the auto-increment methods above: the insert query leaves id out so SQLite's
        // AUTOINCREMENT assigns it.
        return (ModelSaver) new AutoIncrementModelSaver();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, OnyxNoteSyncModel model) {
        // Keys carry backticks to match the quoted column names; id is left out here so an insert
        // lets the database assign it, while bindToContentValues adds it first.
        values.put("`documentId`", model.getDocumentId());
        values.put("`accountId`", model.getAccountId());
        // A null Date is stored as SQL NULL rather than passed to the converter; otherwise the
        // converter's Long value goes into the INTEGER column.
        values.put("`syncAt`", model.getSyncAt() != null ? dateConverter.getDBValue(model.getSyncAt()) : null);
        // syncPdfOffset is a primitive long, so it is never null and an unset value is stored as
        // 0.
        values.put("`syncPdfOffset`", model.getSyncPdfOffset());
        values.put("`syncFileMd5`", model.getSyncFileMd5());
        values.put("`guid`", model.getGuid());
        values.put("`idString`", model.getIdString());
        values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, OnyxNoteSyncModel model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OnyxNoteSyncModel model,
                                            int start) {
        // Positions are 1-based offsets from start: with start 0, documentId binds to 1 and
        // updatedAt to 9, the nine placeholders of getInsertStatementQuery.
        statement.bindStringOrNull(1 + start, model.getDocumentId());
        statement.bindStringOrNull(2 + start, model.getAccountId());
        statement.bindNumberOrNull(3 + start, model.getSyncAt() != null ? dateConverter.getDBValue(model.getSyncAt()) : null);
        statement.bindLong(4 + start, model.getSyncPdfOffset());
        statement.bindStringOrNull(5 + start, model.getSyncFileMd5());
        statement.bindStringOrNull(6 + start, model.getGuid());
        statement.bindStringOrNull(7 + start, model.getIdString());
        statement.bindNumberOrNull(8 + start, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(9 + start, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, OnyxNoteSyncModel model) {
        // id takes position 1 and start 1 shifts the rest by one, so documentId lands on 2 and
        // updatedAt on 10, matching the ten placeholders and column order of
        // getCompiledStatementQuery.
        statement.bindLong(1 , model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, OnyxNoteSyncModel model) {
        // Order follows the SET list of getUpdateStatementQuery, where id sits sixth between
        // syncFileMd5 and guid, unlike the insert order.
        statement.bindStringOrNull(1 , model.getDocumentId());
        statement.bindStringOrNull(2 , model.getAccountId());
        statement.bindNumberOrNull(3 , model.getSyncAt() != null ? dateConverter.getDBValue(model.getSyncAt()) : null);
        statement.bindLong(4 , model.getSyncPdfOffset());
        statement.bindStringOrNull(5 , model.getSyncFileMd5());
        statement.bindLong(6 , model.getId());
        statement.bindStringOrNull(7 , model.getGuid());
        statement.bindStringOrNull(8 , model.getIdString());
        statement.bindNumberOrNull(9 , model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(10 , model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
        // The eleventh placeholder is the WHERE `id`=? condition, so the model's current id
        // selects the row to rewrite; since id is also bound at 6, the id column is set to its own
        // value.
        statement.bindLong(11 , model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, OnyxNoteSyncModel model) {
        statement.bindLong(1 , model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `OnyxNoteSyncModel`(`documentId`,`accountId`,`syncAt`,`syncPdfOffset`,`syncFileMd5`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `OnyxNoteSyncModel`(`id`,`documentId`,`accountId`,`syncAt`,`syncPdfOffset`,`syncFileMd5`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `OnyxNoteSyncModel` SET `documentId`=?,`accountId`=?,`syncAt`=?,`syncPdfOffset`=?,`syncFileMd5`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `OnyxNoteSyncModel` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Date columns are INTEGER because they hold the converter's Long value; id is the only
        // key and there are no UNIQUE or NOT NULL constraints, so several rows may share the same
        // documentId and accountId.
        return "CREATE TABLE IF NOT EXISTS `OnyxNoteSyncModel`(`documentId` TEXT, `accountId` TEXT, `syncAt` INTEGER, `syncPdfOffset` INTEGER, `syncFileMd5` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, OnyxNoteSyncModel model) {
        // The OrDefault reads look the column up by name, so a column missing from the query or
        // holding NULL yields null for strings and 0 for longs instead of throwing.
        model.setDocumentId(cursor.getStringOrDefault("documentId"));
        model.setAccountId(cursor.getStringOrDefault("accountId"));
        // Dates need an explicit check: getColumnIndex returns -1 when the query did not select
        // the column, and a NULL cell must not be read with getLong, so both cases pass null to
        // the converter instead.
        int index_syncAt = cursor.getColumnIndex("syncAt");
        if (index_syncAt != -1 && !cursor.isNull(index_syncAt)) {
            model.setSyncAt(dateConverter.getModelValue(cursor.getLong(index_syncAt)));
        } else {
            model.setSyncAt(dateConverter.getModelValue(null));
        }
        model.setSyncPdfOffset(cursor.getLongOrDefault("syncPdfOffset"));
        model.setSyncFileMd5(cursor.getStringOrDefault("syncFileMd5"));
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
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
    public final boolean exists(OnyxNoteSyncModel model, DatabaseWrapper wrapper) {
        // An id of 0 or below means the model was never inserted, so the method returns false
        // without running the count query; otherwise it counts rows matching
        // getPrimaryConditionClause.
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(OnyxNoteSyncModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(OnyxNoteSyncModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The condition is only `id` equal to the model's id, so rows are told apart solely by the
        // auto-incremented key.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Order matches the column order of getCreationQuery; the array is declared after the
     * properties because static fields initialize top to bottom, and moving it above them would
     * fill it with nulls.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{documentId, accountId, syncAt, syncPdfOffset, syncFileMd5, id, guid, idString, createdAt, updatedAt};
}
