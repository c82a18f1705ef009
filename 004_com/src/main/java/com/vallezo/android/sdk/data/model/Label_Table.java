/*
 * Maps the Label model onto a SQLite table for DBFlow. It declares one typed Property per column,
 * the SQL text for create, insert, update and delete, and binders that copy model fields into
 * statements or ContentValues and back out of cursors. Parameters are positional, so each binder
 * must list columns in the same order as the SQL string it pairs with. The autoincrement id is
 * left out of the plain insert, bound first in the compiled insert, and used as the key for
 * update, delete and exists. Both Date columns pass through one DateConverter taken from the
 * DatabaseHolder, and the static properties reach it later through the registered adapter
 * instance.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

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
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;

public final class Label_Table extends ModelAdapter<Label> {
    public static final Property<Long> parentId = new Property<>(Label.class, "parentId");

    public static final Property<Integer> level = new Property<>(Label.class, "level");

    public static final Property<String> parentPath = new Property<>(Label.class, "parentPath");

    public static final Property<String> name = new Property<>(Label.class, "name");

    public static final Property<String> tagStyleName = new Property<>(Label.class, "tagStyleName");

    public static final Property<Long> id = new Property<>(Label.class, "id");

    public static final Property<String> guid = new Property<>(Label.class, "guid");

    public static final Property<String> idString = new Property<>(Label.class, "idString");

    /**
     * The boolean argument and the getter let this property resolve its Date-to-Long converter
     * lazily, because no adapter instance exists yet when this static field is built.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt =
            new TypeConvertedProperty<>(Label.class, "createdAt", true,
                    new CreatedAtTypeConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt =
            new TypeConvertedProperty<>(Label.class, "updatedAt", true,
                    new UpdatedAtTypeConverterGetter());

    /**
     * Lists the columns in the same order as the CREATE TABLE text, with id sixth and not first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{parentId, level, parentPath, name, tagStyleName, id, guid, idString, createdAt, updatedAt};

    /**
     * One converter is shared by every binder, by loadFromCursor and by both converter getters, so
     * createdAt and updatedAt are always stored the same way.
     */
    final DateConverter global_typeConverterDateConverter;

    public Label_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Whatever the holder registers for Date is cast to DateConverter, so registering a
        // different converter type for Date breaks construction of this adapter.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    public final Class<Label> getModelClass() {
        return Label.class;
    }

    public final String getTableName() {
        return "`Label`";
    }

    /**
     * Together with updateAutoIncrement this lets the auto-increment saver read the key and write
     * back the key the database assigned.
     */
    public final Number getAutoIncrementingId(Label model) {
        return model.getId();
    }

    public final void updateAutoIncrement(Label model, Number id) {
        // Narrows any Number to long, because the model keeps the id as a long.
        model.setId(id.longValue());
    }

    @Override
    public final Label newInstance() {
        return new Label();
    }

    /**
     * Accepts a bare or backtick-quoted name: for example, "name" is quoted to "`name`". The
     * quoted name's hash selects a case, and equals then confirms the match. A name that matches
     * no column, or only shares a hash with one, falls through to the exception.
     */
    public final Property getProperty(String name) {
        String identifier = QueryBuilder.quoteIfNeeded(name);
        switch (identifier.hashCode()) {
            case -1805120068:
                if (identifier.equals("`level`")) {
                    return level;
                }
                break;
            case -1447856489:
                if (identifier.equals("`guid`")) {
                    return guid;
                }
                break;
            case -1441983787:
                if (identifier.equals("`name`")) {
                    return Label_Table.name;
                }
                break;
            case -1004131278:
                if (identifier.equals("`updatedAt`")) {
                    return updatedAt;
                }
                break;
            case -224349068:
                if (identifier.equals("`idString`")) {
                    return idString;
                }
                break;
            case 2964037:
                if (identifier.equals("`id`")) {
                    return id;
                }
                break;
            case 384878907:
                if (identifier.equals("`parentId`")) {
                    return parentId;
                }
                break;
            case 387034846:
                if (identifier.equals("`tagStyleName`")) {
                    return tagStyleName;
                }
                break;
            case 507839985:
                if (identifier.equals("`parentPath`")) {
                    return parentPath;
                }
                break;
            case 661013221:
                if (identifier.equals("`createdAt`")) {
                    return Label_Table.createdAt;
                }
                break;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    public final ModelSaver<Label> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves out id so the database can assign it. The two dates are converted only when they are
     * non-null, and otherwise an explicit null is stored.
     */
    public final void bindToInsertValues(ContentValues values, Label model) {
        values.put("`parentId`", Long.valueOf(model.parentId));
        values.put("`level`", Integer.valueOf(model.level));
        values.put("`parentPath`", model.parentPath);
        values.put("`name`", model.name);
        values.put("`tagStyleName`", model.tagStyleName);
        values.put("`guid`", model.getGuid());
        values.put("`idString`", model.getIdString());
        Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
        values.put("`createdAt`", refcreatedAt);
        Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
        values.put("`updatedAt`", refupdatedAt);
    }

    /**
     * Puts id first, then the same columns as the insert, for writes that must carry an existing
     * key.
     */
    public final void bindToContentValues(ContentValues values, Label model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds positions start+1 to start+9. With start 0 this fills the nine placeholders of
     * getInsertStatementQuery, in its column order.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, Label model, int start) {
        statement.bindLong(start + 1, model.parentId);
        statement.bindLong(start + 2, model.level);
        statement.bindStringOrNull(start + 3, model.parentPath);
        statement.bindStringOrNull(start + 4, model.name);
        statement.bindStringOrNull(start + 5, model.tagStyleName);
        statement.bindStringOrNull(start + 6, model.getGuid());
        statement.bindStringOrNull(start + 7, model.getIdString());
        Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
        statement.bindNumberOrNull(start + 8, refcreatedAt);
        Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
        statement.bindNumberOrNull(start + 9, refupdatedAt);
    }

    /**
     * Binds id at position 1 and then calls the insert binder with start 1, which shifts the other
     * columns to positions 2 to 10. This matches getCompiledStatementQuery, where id is listed
     * first.
     */
    public final void bindToStatement(DatabaseStatement statement, Label model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Follows the SET order of getUpdateStatementQuery, where id sits sixth as in the table.
     * Position 11 binds id again for the WHERE clause, so both must change together.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, Label model) {
        statement.bindLong(1, model.parentId);
        statement.bindLong(2, model.level);
        statement.bindStringOrNull(3, model.parentPath);
        statement.bindStringOrNull(4, model.name);
        statement.bindStringOrNull(5, model.tagStyleName);
        statement.bindLong(6, model.getId());
        statement.bindStringOrNull(7, model.getGuid());
        statement.bindStringOrNull(8, model.getIdString());
        Long refcreatedAt = model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
        statement.bindNumberOrNull(9, refcreatedAt);
        Long refupdatedAt = model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
        statement.bindNumberOrNull(10, refupdatedAt);
        statement.bindLong(11, model.getId());
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery, so a row is removed only by its id.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, Label model) {
        statement.bindLong(1, model.getId());
    }

    public final String getInsertStatementQuery() {
        return "INSERT INTO `Label`(`parentId`,`level`,`parentPath`,`name`,`tagStyleName`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Label`(`id`,`parentId`,`level`,`parentPath`,`name`,`tagStyleName`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `Label` SET `parentId`=?,`level`=?,`parentPath`=?,`name`=?,`tagStyleName`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Label` WHERE `id`=?";
    }

    /**
     * Column order here defines the order used by ALL_COLUMN_PROPERTIES and by the update
     * statement. IF NOT EXISTS makes repeated creation a no-op for an existing table.
     */
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Label`(`parentId` INTEGER, `level` INTEGER, `parentPath` TEXT, `name` TEXT, `tagStyleName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    /**
     * Columns that are missing or NULL fall back to the cursor's defaults instead of failing.
     */
    public final void loadFromCursor(FlowCursor cursor, Label model) {
        model.parentId = cursor.getLongOrDefault("parentId");
        model.level = cursor.getIntOrDefault("level");
        model.parentPath = cursor.getStringOrDefault("parentPath");
        model.name = cursor.getStringOrDefault("name");
        model.tagStyleName = cursor.getStringOrDefault("tagStyleName");
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        // The dates are read by index: -1 means the cursor lacks the column. In that case, or when
        // the value is NULL, null is passed to the converter instead of calling getLong.
        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
        }
        int index_updatedAt = cursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
            model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
        } else {
            model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
        }
    }

    /**
     * An id of 0 or less counts as never saved and returns false without running a query. For
     * example, id 0 gives false at once, while id 7 runs a count query filtered on id = 7.
     */
    public final boolean exists(Label model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && SQLite.selectCountOf(new IProperty[0]).from(Label.class).where(new SQLOperator[]{getPrimaryConditionClause(model)}).hasData(wrapper);
    }

    /**
     * The clause holds only the id match and is the primary-key filter used by exists.
     */
    public final OperatorGroup getPrimaryConditionClause(Label model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Resolves the converter at call time by asking FlowManager for the adapter registered for the
     * model class and reading that adapter's shared DateConverter. The cast assumes the registered
     * adapter is a Label_Table.
     */
    static final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

        @Override
        public TypeConverter getTypeConverter(Class
                                                      <?> modelClass) {
            Label_Table adapter = (Label_Table)
                    FlowManager.getInstanceAdapter(modelClass);
            return adapter.global_typeConverterDateConverter;
        }
    }

    /**
     * Works the same way as the createdAt getter and returns the same shared converter instance.
     */
    static final class UpdatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

        @Override
        public TypeConverter getTypeConverter(Class
                                                      <?> modelClass) {
            Label_Table adapter = (Label_Table)
                    FlowManager.getInstanceAdapter(modelClass);
            return adapter.global_typeConverterDateConverter;
        }
    }
}
