/*
 * Maps CloudGroup objects to and from the SQLite table `CloudGroup` through DBFlow's ModelAdapter
 * contract. Static Property objects name each column for building queries. The bind methods copy a
 * model's fields into ContentValues or into positional statement parameters, and those positions
 * must match the column order of the SQL strings the query methods return; loadFromCursor reads a
 * row back into a model. The two list columns and the two date columns pass through converters
 * held as instance fields, which the separate getter classes reach by looking this adapter up in
 * FlowManager. Rows are keyed by the auto-increment `id` column.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.ListCloudGroupConverter;
import com.vallezo.android.sdk.data.converter.ListStringConverter;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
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
import java.util.List;

public final class CloudGroup_Table extends ModelAdapter<CloudGroup> {
    public static final Property<String> _id = new Property(CloudGroup.class, "_id");
    public static final Property<String> name = new Property(CloudGroup.class, "name");
    public static final Property<String> parent = new Property(CloudGroup.class, "parent");
    /**
     * Static properties cannot read the instance converter fields directly, so each type-converted
     * column takes a getter object that fetches its converter from the registered adapter.
     */
    public static final TypeConvertedProperty<String, List<CloudGroup>> children = new TypeConvertedProperty(CloudGroup.class, "children", true, new ChildrenConverterGetter());
    public static final TypeConvertedProperty<String, List<String>> ancestors = new TypeConvertedProperty(CloudGroup.class, "ancestors", true, new AncestorsConverterGetter());
    public static final Property<String> library = new Property(CloudGroup.class, "library");
    public static final Property<Integer> uniqueTypeId = new Property(CloudGroup.class, "uniqueTypeId");
    public static final Property<Long> id = new Property(CloudGroup.class, "id");
    public static final Property<String> guid = new Property(CloudGroup.class, "guid");
    public static final Property<String> idString = new Property(CloudGroup.class, "idString");
    /**
     * createdAt and updatedAt use two separate getter classes, but both return the same
     * dateConverter instance.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty(CloudGroup.class, "createdAt", true, new CreatedAtConverterGetter());
    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty(CloudGroup.class, "updatedAt", true, new UpdatedAtConverterGetter());
    /**
     * Follows field declaration order, with id in eighth place; this differs from the insert
     * queries, which put id first or leave it out.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, name, parent, children, ancestors, library, uniqueTypeId, id, guid, idString, createdAt, updatedAt};
    /**
     * Package-private so the converter getters in this package can read these fields; each adapter
     * instance owns its own converter objects.
     */
    final ListStringConverter listStringConverter = new ListStringConverter();
    final ListCloudGroupConverter listCloudGroupConverter = new ListCloudGroupConverter();
    /**
     * Taken from the holder's converter registered for Date rather than created here; the cast
     * requires that converter to be a DateConverter, otherwise construction throws
     * ClassCastException.
     */
    final DateConverter dateConverter;

    public CloudGroup_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    public final Class<CloudGroup> getModelClass() {
        return CloudGroup.class;
    }

    public final String getTableName() {
        return "`CloudGroup`";
    }

    public final CloudGroup newInstance() {
        return new CloudGroup();
    }

    /**
     * Quotes the name first, so "name" and "`name`" resolve alike. It then switches on the quoted
     * string's hash code, and an equals check inside each case guards against hash collisions.
     */
    public final Property getProperty(String columnName) {
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        // No case ends in break. A failed equals check, or an unknown hash entering through
        // default, falls through every later case to the final throw; e.g. "`foo`" enters default,
        // fails each check and reaches the IllegalArgumentException.
        switch (quotedName.hashCode()) {
            case -1779708447:
                if (quotedName.equals("`children`")) {
                    return children;
                }
            default:
            case 2964037:
                if (quotedName.equals("`id`")) {
                    return id;
                }
            case 661013221:
                if (quotedName.equals("`createdAt`")) {
                    return createdAt;
                }
            case -652773478:
                if (quotedName.equals("`uniqueTypeId`")) {
                    return uniqueTypeId;
                }
            case -1447856489:
                if (quotedName.equals("`guid`")) {
                    return guid;
                }
            case -859434139:
                if (quotedName.equals("`library`")) {
                    return library;
                }
            case -256084032:
                if (quotedName.equals("`ancestors`")) {
                    return ancestors;
                }
            case -224349068:
                if (quotedName.equals("`idString`")) {
                    return idString;
                }
            case -1441983787:
                if (quotedName.equals("`name`")) {
                    return name;
                }
            case 91592262:
                if (quotedName.equals("`_id`")) {
                    return _id;
                }
            case -987307882:
                if (quotedName.equals("`parent`")) {
                    return parent;
                }
            case -1004131278:
                if (quotedName.equals("`updatedAt`")) {
                    return updatedAt;
                } else {
                    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
                }
        }
    }

    /**
     * Stores the key as a long on the model; getAutoIncrementingId, exists and the primary-key
     * clause all read it back through getId.
     */
    public final void updateAutoIncrement(CloudGroup model, Number id) {
        model.setId(id.longValue());
    }

    public final Number getAutoIncrementingId(CloudGroup model) {
        return model.getId();
    }

    /**
     * Unquoted, unlike the backtick-quoted keys used in ContentValues.
     */
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves out `id` so SQLite assigns it. A null list or Date is written as SQL NULL and never
     * passed to its converter.
     */
    public final void bindToInsertValues(ContentValues values, CloudGroup model) {
        values.put("`_id`", model._id);
        values.put("`name`", model.name);
        values.put("`parent`", model.parent);
        String childrenValue = model.children != null ? listCloudGroupConverter.getDBValue(model.children) : null;
        values.put("`children`", childrenValue);
        String ancestorsValue = model.ancestors != null ? listStringConverter.getDBValue(model.ancestors) : null;
        values.put("`ancestors`", ancestorsValue);
        values.put("`library`", model.library);
        // The int is boxed, so this column is never NULL; an unset field stores 0.
        values.put("`uniqueTypeId`", Integer.valueOf(model.uniqueTypeId));
        values.put("`guid`", model.getGuid());
        values.put("`idString`", model.getIdString());
        Long updatedAtValue = null;
        Long createdAtValue;
        if (model.getCreatedAt() != null) {
            createdAtValue = dateConverter.getDBValue(model.getCreatedAt());
        } else {
            createdAtValue = null;
        }

        values.put("`createdAt`", createdAtValue);
        if (model.getUpdatedAt() != null) {
            updatedAtValue = dateConverter.getDBValue(model.getUpdatedAt());
        }

        values.put("`updatedAt`", updatedAtValue);
    }

    /**
     * Same values as bindToInsertValues plus the model's current `id`, so the row carries an
     * explicit key.
     */
    public final void bindToContentValues(ContentValues values, CloudGroup model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Fills positions start+1 to start+11 in the column order of getInsertStatementQuery. With
     * start 0 this fills the plain insert; start 1 leaves slot 1 free for id, as bindToStatement
     * uses it.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, CloudGroup model, int start) {
        statement.bindStringOrNull(start + 1, model._id);
        statement.bindStringOrNull(start + 2, model.name);
        statement.bindStringOrNull(start + 3, model.parent);
        String childrenValue = model.children != null ? listCloudGroupConverter.getDBValue(model.children) : null;
        statement.bindStringOrNull(start + 4, childrenValue);
        String ancestorsValue = model.ancestors != null ? listStringConverter.getDBValue(model.ancestors) : null;
        statement.bindStringOrNull(start + 5, ancestorsValue);
        statement.bindStringOrNull(start + 6, model.library);
        statement.bindLong(start + 7, (long) model.uniqueTypeId);
        statement.bindStringOrNull(start + 8, model.getGuid());
        statement.bindStringOrNull(start + 9, model.getIdString());
        // Dates go through bindNumberOrNull, so a missing Date binds NULL instead of a number.
        Long updatedAtValue = null;
        Long createdAtValue;
        if (model.getCreatedAt() != null) {
            createdAtValue = dateConverter.getDBValue(model.getCreatedAt());
        } else {
            createdAtValue = null;
        }

        statement.bindNumberOrNull(start + 10, createdAtValue);
        if (model.getUpdatedAt() != null) {
            updatedAtValue = dateConverter.getDBValue(model.getUpdatedAt());
        }

        statement.bindNumberOrNull(start + 11, updatedAtValue);
    }

    /**
     * Fills getCompiledStatementQuery: id takes slot 1, and offset 1 shifts the rest to slots 2 to
     * 12, e.g. _id at 2 and updatedAt at 12.
     */
    public final void bindToStatement(DatabaseStatement statement, CloudGroup model) {
        statement.bindLong(1, model.getId());
        this.bindToInsertStatement(statement, model, 1);
    }

    /**
     * Positions follow getUpdateStatementQuery, where `id` sits between uniqueTypeId and guid, so
     * bindToInsertStatement's order cannot be reused. There are 12 SET values followed by one
     * WHERE key.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, CloudGroup model) {
        statement.bindStringOrNull(1, model._id);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.parent);
        String childrenValue = model.children != null ? listCloudGroupConverter.getDBValue(model.children) : null;
        statement.bindStringOrNull(4, childrenValue);
        String ancestorsValue = model.ancestors != null ? listStringConverter.getDBValue(model.ancestors) : null;
        statement.bindStringOrNull(5, ancestorsValue);
        statement.bindStringOrNull(6, model.library);
        statement.bindLong(7, model.uniqueTypeId);
        // SET `id`=? rewrites the key with the model's current id, so the key is unchanged
        // whenever it matches the WHERE value bound at 13.
        statement.bindLong(8, model.getId());
        statement.bindStringOrNull(9, model.getGuid());
        statement.bindStringOrNull(10, model.getIdString());
        Long updatedAtValue = null;
        Long createdAtValue;
        if (model.getCreatedAt() != null) {
            createdAtValue = dateConverter.getDBValue(model.getCreatedAt());
        } else {
            createdAtValue = null;
        }

        statement.bindNumberOrNull(11, createdAtValue);
        if (model.getUpdatedAt() != null) {
            updatedAtValue = dateConverter.getDBValue(model.getUpdatedAt());
        }

        statement.bindNumberOrNull(12, updatedAtValue);
        // The thirteenth parameter is the WHERE `id` that selects the row to update.
        statement.bindLong(13, model.getId());
    }

    /**
     * Binds the only parameter of getDeleteStatementQuery, the row key.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, CloudGroup model) {
        statement.bindLong(1, model.getId());
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `CloudGroup`(`_id`,`name`,`parent`,`children`,`ancestors`,`library`,`uniqueTypeId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CloudGroup`(`id`,`_id`,`name`,`parent`,`children`,`ancestors`,`library`,`uniqueTypeId`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `CloudGroup` SET `_id`=?,`name`=?,`parent`=?,`children`=?,`ancestors`=?,`library`=?,`uniqueTypeId`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CloudGroup` WHERE `id`=?";
    }

    /**
     * Only `id` carries a constraint, so duplicate _id or guid values are accepted. Because of IF
     * NOT EXISTS, an existing table keeps its old columns when this string changes.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `CloudGroup`(`_id` TEXT, `name` TEXT, `parent` TEXT, `children` TEXT, `ancestors` TEXT, `library` TEXT, `uniqueTypeId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    /**
     * Pairs the auto-increment `id` key with DBFlow's auto-increment saver for single-model saves.
     */
    public final ModelSaver<CloudGroup> createSingleModelSaver() {
        return new AutoIncrementModelSaver();
    }

    /**
     * Plain columns use the OrDefault readers, which look the column up by name. The
     * converter-backed columns first check for a column missing from the cursor (index -1) or SQL
     * NULL, and in either case pass null to the converter.
     */
    public final void loadFromCursor(FlowCursor cursor, CloudGroup model) {
        model._id = cursor.getStringOrDefault("_id");
        model.name = cursor.getStringOrDefault("name");
        model.parent = cursor.getStringOrDefault("parent");
        int index_children = cursor.getColumnIndex("children");
        String dbValue;
        if (index_children != -1 && !cursor.isNull(index_children)) {
            dbValue = cursor.getString(index_children);
        } else {
            dbValue = null;
        }

        model.children = listCloudGroupConverter.getModelValue(dbValue);
        int index_ancestors = cursor.getColumnIndex("ancestors");
        if (index_ancestors != -1 && !cursor.isNull(index_ancestors)) {
            dbValue = cursor.getString(index_ancestors);
        } else {
            dbValue = null;
        }

        model.ancestors = listStringConverter.getModelValue(dbValue);
        model.library = cursor.getStringOrDefault("library");
        model.uniqueTypeId = cursor.getIntOrDefault("uniqueTypeId");
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        int index_createdAt = cursor.getColumnIndex("createdAt");
        // Reused for createdAt and updatedAt; a null timestamp is passed to dateConverter as is.
        Long timestamp;
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            timestamp = cursor.getLong(index_createdAt);
        } else {
            timestamp = null;
        }

        model.setCreatedAt(dateConverter.getModelValue(timestamp));
        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            timestamp = cursor.getLong(index_updatedAt);
        } else {
            timestamp = null;
        }

        model.setUpdatedAt(dateConverter.getModelValue(timestamp));
    }

    /**
     * Ids of 0 or below return false without touching the database. For example, a CloudGroup with
     * id 0 gives false, while id 5 counts rows where `id` = 5 and returns whether any exist.
     */
    public final boolean exists(CloudGroup model, DatabaseWrapper wrapper) {
        if (model.getId() > 0L) {
            return SQLite.selectCountOf(new IProperty[0]).from(CloudGroup.class).where(new SQLOperator[]{this.getPrimaryConditionClause(model)}).hasData(wrapper);
        } else {
            return false;
        }
    }

    /**
     * Builds a one-condition clause on `id`, the same key that the update and delete statements
     * use in their WHERE.
     */
    public final OperatorGroup getPrimaryConditionClause(CloudGroup model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }
}
