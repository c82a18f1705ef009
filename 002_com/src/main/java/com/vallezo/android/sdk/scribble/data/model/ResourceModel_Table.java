/*
 * Maps ResourceModel objects to rows of a SQLite table through the DBFlow ModelAdapter contract,
 * reading and writing the model's fields directly. The key is the text column uniqueId, which the
 * caller supplies, because no autoincrement hooks are defined here. The bind methods fill
 * ContentValues or statement placeholders in the same column order as the SQL strings, and
 * loadFromCursor reverses that mapping. Dates are stored as INTEGER through the DateConverter
 * taken from the DatabaseHolder at construction. The static createdAt and updatedAt properties
 * find that converter by looking up the registered adapter.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class ResourceModel_Table extends ModelAdapter<ResourceModel> {
    public static final Property<String> uniqueId = new Property<>(ResourceModel.class, "uniqueId");
    /**
     * The getter looks up the registered ResourceModel adapter through FlowManager and returns its
     * dateConverter, so converting through this property depends on this adapter existing.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(ResourceModel.class,
            "createdAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ResourceModel_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });
    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(ResourceModel.class,
            "updatedAt", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((ResourceModel_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });
    public static final Property<String> localPath = new Property<>(ResourceModel.class, "localPath");
    public static final Property<String> ossUrl = new Property<>(ResourceModel.class, "ossUrl");
    public static final Property<Integer> type = new Property<>(ResourceModel.class, "type");
    /**
     * The six columns appear in the same order as the insert query's placeholders and the table
     * definition.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uniqueId, createdAt, updatedAt, localPath, ossUrl, type};
    /**
     * Used for both directions: Date to Long when binding, and Long to Date when loading. The cast
     * requires the holder to register a DateConverter for Date.
     */
    final DateConverter dateConverter;

    public ResourceModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    public final Class<ResourceModel> getModelClass() {
        return ResourceModel.class;
    }

    public final String getTableName() {
        return "`ResourceModel`";
    }

    @Override
    public final ResourceModel newInstance() {
        return new ResourceModel();
    }

    public final Property getProperty(String columnName) {
        // Bare and backtick-quoted names both match after quoteIfNeeded, and an unknown column
        // throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`uniqueId`": {
                return uniqueId;
            }
            case "`createdAt`": {
                return createdAt;
            }
            case "`updatedAt`": {
                return updatedAt;
            }
            case "`localPath`": {
                return localPath;
            }
            case "`ossUrl`": {
                return ossUrl;
            }
            case "`type`": {
                return type;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Unlike an autoincrement table, the key uniqueId is written with the other columns because
     * the database does not generate it. A null date becomes NULL instead of going through the
     * converter.
     */
    public final void bindToInsertValues(ContentValues values, ResourceModel model) {
        values.put("`uniqueId`", model.uniqueId);
        values.put("`createdAt`", model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
        values.put("`updatedAt`", model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
        values.put("`localPath`", model.localPath);
        values.put("`ossUrl`", model.ossUrl);
        values.put("`type`", model.type);
    }

    /**
     * start offsets every placeholder, so with start 0 uniqueId is ?1 and type is ?6. type is
     * always bound as a number through bindLong and never as NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, ResourceModel model, int start) {
        statement.bindStringOrNull(1 + start, model.uniqueId);
        statement.bindNumberOrNull(2 + start, model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
        statement.bindNumberOrNull(3 + start, model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
        statement.bindStringOrNull(4 + start, model.localPath);
        statement.bindStringOrNull(5 + start, model.ossUrl);
        statement.bindLong(6 + start, model.type);

    }

    /**
     * Placeholders 1 to 6 are the SET list, and 7 is the WHERE uniqueId. Both take the model's
     * current uniqueId, so changing that field before an update targets the row with the new key,
     * not the one originally loaded.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, ResourceModel model) {
        statement.bindStringOrNull(1, model.uniqueId);
        statement.bindNumberOrNull(2, model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null);
        statement.bindNumberOrNull(3, model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null);
        statement.bindStringOrNull(4, model.localPath);
        statement.bindStringOrNull(5, model.ossUrl);
        statement.bindLong(6, model.type);
        statement.bindStringOrNull(7, model.uniqueId);
    }

    /**
     * Deletes by key only, so the other fields do not matter here.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, ResourceModel model) {
        statement.bindStringOrNull(1, model.uniqueId);
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ResourceModel`(`uniqueId`,`createdAt`,`updatedAt`,`localPath`,`ossUrl`,`type`) VALUES (?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ResourceModel` SET `uniqueId`=?,`createdAt`=?,`updatedAt`=?,`localPath`=?,`ossUrl`=?,`type`=? WHERE `uniqueId`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ResourceModel` WHERE `uniqueId`=?";
    }

    /**
     * uniqueId is both the PRIMARY KEY and UNIQUE ON CONFLICT FAIL, so inserting a second row with
     * the same uniqueId fails instead of replacing the existing one.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ResourceModel`(`uniqueId` TEXT UNIQUE ON CONFLICT FAIL, `createdAt` INTEGER, `updatedAt` INTEGER, `localPath` TEXT, `ossUrl` TEXT, `type` INTEGER, PRIMARY KEY(`uniqueId`))";
    }

    public final void loadFromCursor(FlowCursor cursor, ResourceModel model) {
        model.uniqueId = cursor.getStringOrDefault("uniqueId");
        // A column that was not selected (index -1) or holds NULL goes through getModelValue(null)
        // instead of cursor.getLong.
        int index_CreatedAt = cursor.getColumnIndex("createdAt");
        if (index_CreatedAt != -1 && !cursor.isNull(index_CreatedAt)) {
            model.createdAt = dateConverter.getModelValue((cursor.getLong(index_CreatedAt)));
        } else {
            model.createdAt = dateConverter.getModelValue((null));
        }
        int index_UpdatedAt = cursor.getColumnIndex("updatedAt");
        if (index_UpdatedAt != -1 && !cursor.isNull(index_UpdatedAt)) {
            model.updatedAt = dateConverter.getModelValue((cursor.getLong(index_UpdatedAt)));
        } else {
            model.updatedAt = dateConverter.getModelValue((null));
        }
        // The remaining columns fall back to the cursor defaults when they are absent or NULL.
        model.localPath = cursor.getStringOrDefault("localPath");
        model.ossUrl = cursor.getStringOrDefault("ossUrl");
        model.type = cursor.getIntOrDefault("type");
    }

    /**
     * Unlike an autoincrement table, there is no pre-check on the key; every call runs a count
     * query filtered by the uniqueId clause.
     */
    public final boolean exists(ResourceModel model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(ResourceModel.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * The primary key is the uniqueId column alone, matched by equality with the model's field.
     */
    public final OperatorGroup getPrimaryConditionClause(ResourceModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(uniqueId.eq(model.uniqueId));
        return clause;
    }
}
