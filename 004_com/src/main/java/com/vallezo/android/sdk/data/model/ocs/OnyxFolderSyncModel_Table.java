/*
 * Maps OnyxFolderSyncModel to the SQLite table `OnyxFolderSyncModel` through DBFlow's ModelAdapter
 * contract. Static properties name each column for queries, and getProperty resolves a column name
 * back to one of them. The bind methods write a model into ContentValues or prepared statements
 * whose placeholder order must match the SQL strings returned further down, while loadFromCursor
 * reads a row back into a model. Every Date column goes through the one dateConverter field, which
 * the converter getter classes in this package also fetch. The autoincrement id column is filled
 * in after insert, and update, delete and exists all match rows on it.
 */
package com.vallezo.android.sdk.data.model.ocs;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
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

public final class OnyxFolderSyncModel_Table extends ModelAdapter<OnyxFolderSyncModel> {
    public static final Property<java.lang.String> uniqueId = new Property(
            OnyxFolderSyncModel.class, "uniqueId");

    public static final Property<java.lang.String> accountId = new Property(
            OnyxFolderSyncModel.class, "accountId");

    /**
     * Stored as Long and exposed as Date; a static initializer cannot reach the instance field
     * dateConverter, so the getter fetches it from the registered adapter when the converter is
     * needed.
     */
    public static final TypeConvertedProperty<java.lang.Long, java.util.Date> cloudCreateAt =
            new TypeConvertedProperty(OnyxFolderSyncModel.class, "cloudCreateAt", true,
                    new CloudCreateAtTypeConverterGetter());

    public static final TypeConvertedProperty<java.lang.Long, java.util.Date> cloudUpdateAt =
            new TypeConvertedProperty(OnyxFolderSyncModel.class, "cloudUpdateAt", true,
                    new CloudUpdateAtTypeConverterGetter());

    public static final TypeConvertedProperty<java.lang.Long, java.util.Date> localUpdateAt =
            new TypeConvertedProperty(OnyxFolderSyncModel.class, "localUpdateAt", true,
                    new LocalUpdateAtTypeConverterGetter());

    /**
     * These five columns hold values the model inherits from BaseData, not fields declared in
     * OnyxFolderSyncModel.
     */
    public static final Property<java.lang.Long> id = new Property(OnyxFolderSyncModel.class, "id");

    public static final Property<java.lang.String> guid = new Property(OnyxFolderSyncModel.class, "guid");

    public static final Property<java.lang.String> idString = new Property(OnyxFolderSyncModel.class, "idString");

    public static final TypeConvertedProperty<java.lang.Long, java.util.Date> createdAt =
            new TypeConvertedProperty(OnyxFolderSyncModel.class, "createdAt", true,
                    new CreatedAtTypeConverterGetter());

    public static final TypeConvertedProperty<java.lang.Long, java.util.Date> updatedAt =
            new TypeConvertedProperty(OnyxFolderSyncModel.class, "updatedAt", true,
                    new UpdatedAtTypeConverterGetter());

    /**
     * Same order as the columns in the CREATE TABLE query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uniqueId, accountId, cloudCreateAt, cloudUpdateAt, localUpdateAt, id, guid, idString, createdAt, updatedAt};

    /**
     * Shared by all five Date columns and by the getter classes; assigned once in the constructor.
     */
    final com.raizlabs.android.dbflow.converter.DateConverter dateConverter;

    public OnyxFolderSyncModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Uses whatever converter the database holder registered for Date; the cast throws
        // ClassCastException if that converter is not a DateConverter.
        dateConverter = (com.raizlabs.android.dbflow.converter.DateConverter) holder.getTypeConverterForClass(java.util.Date.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Class<OnyxFolderSyncModel> getModelClass() {
        return OnyxFolderSyncModel.class;
    }

    @Override
    public final String getTableName() {
        return "`OnyxFolderSyncModel`";
    }

    @Override
    public final OnyxFolderSyncModel newInstance() {
        return new OnyxFolderSyncModel();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Property getProperty(String columnName) {
        // Adds backticks when they are missing, so both uniqueId and `uniqueId` reach the same
        // case; any name not listed, such as another table's column, ends in the
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`uniqueId`": {
                return uniqueId;
            }
            case "`accountId`": {
                return accountId;
            }
            case "`cloudCreateAt`": {
                return cloudCreateAt;
            }
            case "`cloudUpdateAt`": {
                return cloudUpdateAt;
            }
            case "`localUpdateAt`": {
                return localUpdateAt;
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
    public final void updateAutoIncrement(OnyxFolderSyncModel model, Number number) {
        // Receives the key SQLite generated for the inserted row and stores it as a long on the
        // model.
        model.setId(number.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(OnyxFolderSyncModel model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<OnyxFolderSyncModel> createSingleModelSaver() {
        // AutoIncrementModelSaver works through updateAutoIncrement and getAutoIncrementingId
        // above to write back and read the generated id.
        return new AutoIncrementModelSaver<OnyxFolderSyncModel>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues,
                                         OnyxFolderSyncModel model) {
        // id is left out so an insert lets SQLite assign it; bindToContentValues adds id when an
        // explicit key has to be written.
        contentValues.put("`uniqueId`", model.getUniqueId());
        contentValues.put("`accountId`", model.getAccountId());
        // Reset to null before each Date column so one column never takes the previous column's
        // converted value, and a null Date becomes SQL NULL instead of being passed to the
        // converter; a Date whose getTime() is 1500 is stored as 1500.
        Long refDateConverter = null;
        if (model.getCloudCreateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCloudCreateAt());
        }
        contentValues.put("`cloudCreateAt`", refDateConverter);
        refDateConverter = null;
        if (model.getCloudUpdateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCloudUpdateAt());
        }
        contentValues.put("`cloudUpdateAt`", refDateConverter);
        refDateConverter = null;
        if (model.getLocalUpdateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getLocalUpdateAt());
        }
        contentValues.put("`localUpdateAt`", refDateConverter);
        contentValues.put("`guid`", model.getGuid());
        contentValues.put("`idString`", model.getIdString());
        refDateConverter = null;
        if (model.getCreatedAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCreatedAt());
        }
        contentValues.put("`createdAt`", refDateConverter);
        refDateConverter = null;
        if (model.getUpdatedAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getUpdatedAt());
        }
        contentValues.put("`updatedAt`", refDateConverter);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          OnyxFolderSyncModel model) {
        // Puts id in first, then every other column through bindToInsertValues.
        contentValues.put("`id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
                                            OnyxFolderSyncModel model, int start) {
        // start shifts every index: with start 0, uniqueId binds to placeholder 1 and updatedAt to
        // 9, matching getInsertStatementQuery; bindToStatement passes 1, so they land on 2 through
        // 10 after id.
        statement.bindStringOrNull(1 + start, model.getUniqueId());
        statement.bindStringOrNull(2 + start, model.getAccountId());
        Long refDateConverter = null;
        if (model.getCloudCreateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCloudCreateAt());
        }
        statement.bindNumberOrNull(3 + start, refDateConverter);
        refDateConverter = null;
        if (model.getCloudUpdateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCloudUpdateAt());
        }
        statement.bindNumberOrNull(4 + start, refDateConverter);
        refDateConverter = null;
        if (model.getLocalUpdateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getLocalUpdateAt());
        }
        statement.bindNumberOrNull(5 + start, refDateConverter);
        statement.bindStringOrNull(6 + start, model.getGuid());
        statement.bindStringOrNull(7 + start, model.getIdString());
        refDateConverter = null;
        if (model.getCreatedAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCreatedAt());
        }
        statement.bindNumberOrNull(8 + start, refDateConverter);
        refDateConverter = null;
        if (model.getUpdatedAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getUpdatedAt());
        }
        statement.bindNumberOrNull(9 + start, refDateConverter);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement,
                                      OnyxFolderSyncModel model) {
        // id fills placeholder 1 of getCompiledStatementQuery, and start 1 moves the remaining
        // nine columns to 2 through 10.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement,
                                            OnyxFolderSyncModel model) {
        // Indices follow the SET list of getUpdateStatementQuery, where id is the sixth column, so
        // id is bound twice: at 6 as the value written and at 11 for the WHERE match.
        statement.bindStringOrNull(1, model.getUniqueId());
        statement.bindStringOrNull(2, model.getAccountId());
        Long refDateConverter = null;
        if (model.getCloudCreateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCloudCreateAt());
        }
        statement.bindNumberOrNull(3, refDateConverter);
        refDateConverter = null;
        if (model.getCloudUpdateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCloudUpdateAt());
        }
        statement.bindNumberOrNull(4, refDateConverter);
        refDateConverter = null;
        if (model.getLocalUpdateAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getLocalUpdateAt());
        }
        statement.bindNumberOrNull(5, refDateConverter);
        statement.bindLong(6, model.getId());
        statement.bindStringOrNull(7, model.getGuid());
        statement.bindStringOrNull(8, model.getIdString());
        refDateConverter = null;
        if (model.getCreatedAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getCreatedAt());
        }
        statement.bindNumberOrNull(9, refDateConverter);
        refDateConverter = null;
        if (model.getUpdatedAt() != null) {
            refDateConverter = dateConverter.getDBValue(model.getUpdatedAt());
        }
        statement.bindNumberOrNull(10, refDateConverter);
        // The row is located by the model's current id; if no row has that id, the UPDATE changes
        // nothing.
        statement.bindLong(11, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement,
                                            OnyxFolderSyncModel model) {
        // Fills the single placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Nine placeholders and no id column, so SQLite's AUTOINCREMENT chooses the key.
        return "INSERT INTO `OnyxFolderSyncModel`(`uniqueId`,`accountId`,`cloudCreateAt`,`cloudUpdateAt`,`localUpdateAt`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The insert query with id leading, giving ten placeholders in the order bindToStatement
        // binds them.
        return "INSERT INTO `OnyxFolderSyncModel`(`id`,`uniqueId`,`accountId`,`cloudCreateAt`,`cloudUpdateAt`,`localUpdateAt`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `OnyxFolderSyncModel` SET `uniqueId`=?,`accountId`=?,`cloudCreateAt`=?,`cloudUpdateAt`=?,`localUpdateAt`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `OnyxFolderSyncModel` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // uniqueId is UNIQUE ON CONFLICT FAIL, so a statement that would give two rows the same
        // uniqueId fails; Date fields live in INTEGER columns holding the converter's Long values.
        return "CREATE TABLE IF NOT EXISTS `OnyxFolderSyncModel`(`uniqueId` TEXT UNIQUE ON CONFLICT FAIL, `accountId` TEXT, `cloudCreateAt` INTEGER, `cloudUpdateAt` INTEGER, `localUpdateAt` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor,
                                     OnyxFolderSyncModel model) {
        // The OrDefault reads fall back to a default when the column is absent from the cursor or
        // holds NULL, so partial projections still load.
        model.setUniqueId(flowCursor.getStringOrDefault("uniqueId"));
        model.setAccountId(flowCursor.getStringOrDefault("accountId"));
        // getColumnIndex returns -1 when the query did not select the column; both that and a NULL
        // value lead to getModelValue(null), so the field is overwritten instead of keeping its
        // earlier value.
        int index_cloudCreateAt = flowCursor.getColumnIndex("cloudCreateAt");
        if (index_cloudCreateAt != -1 && !flowCursor.isNull(index_cloudCreateAt)) {
            model.setCloudCreateAt(dateConverter.getModelValue(flowCursor.getLong(index_cloudCreateAt)));
        } else {
            model.setCloudCreateAt(dateConverter.getModelValue(null));
        }
        int index_cloudUpdateAt = flowCursor.getColumnIndex("cloudUpdateAt");
        if (index_cloudUpdateAt != -1 && !flowCursor.isNull(index_cloudUpdateAt)) {
            model.setCloudUpdateAt(dateConverter.getModelValue(flowCursor.getLong(index_cloudUpdateAt)));
        } else {
            model.setCloudUpdateAt(dateConverter.getModelValue(null));
        }
        int index_localUpdateAt = flowCursor.getColumnIndex("localUpdateAt");
        if (index_localUpdateAt != -1 && !flowCursor.isNull(index_localUpdateAt)) {
            model.setLocalUpdateAt(dateConverter.getModelValue(flowCursor.getLong(index_localUpdateAt)));
        } else {
            model.setLocalUpdateAt(dateConverter.getModelValue(null));
        }
        model.setId(flowCursor.getLongOrDefault("id"));
        model.setGuid(flowCursor.getStringOrDefault("guid"));
        model.setIdString(flowCursor.getStringOrDefault("idString"));
        int index_createdAt = flowCursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !flowCursor.isNull(index_createdAt)) {
            model.setCreatedAt(dateConverter.getModelValue(flowCursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(dateConverter.getModelValue(null));
        }
        int index_updatedAt = flowCursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !flowCursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(dateConverter.getModelValue(flowCursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(dateConverter.getModelValue(null));
        }
    }

    @Override
    public final boolean exists(OnyxFolderSyncModel model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as never saved and skips the COUNT query; otherwise the model
        // exists when a row matches getPrimaryConditionClause.
        return model.getId() > 0 && SQLite.selectCountOf().from(OnyxFolderSyncModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final OperatorGroup getPrimaryConditionClause(
            OnyxFolderSyncModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Identity rests on the id column alone; uniqueId plays no part in matching.
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
