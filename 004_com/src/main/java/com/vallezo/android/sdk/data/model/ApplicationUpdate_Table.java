/*
 * Maps ApplicationUpdate objects to and from the SQLite table `ApplicationUpdate` for DBFlow. The
 * static Property fields name each column for building queries. The adapter supplies the SQL text
 * for create, insert, update and delete, plus binders that fill each statement's `?` slots in the
 * same column order as that SQL. The auto-increment `id` is left out of the plain insert so SQLite
 * assigns it, and the new key is then written back through updateAutoIncrement. changeLogs is
 * stored as TEXT through MapListStringConverter and the two dates as INTEGER through the holder's
 * DateConverter; the converter getters reach both converters through the adapter instance that
 * FlowManager holds.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.MapListStringConverter;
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
import java.util.List;
import java.util.Map;

public final class ApplicationUpdate_Table extends ModelAdapter<ApplicationUpdate> {
    public static final Property<String> channel = new Property<>(ApplicationUpdate.class, "channel");

    public static final Property<String> packageName = new Property<>(ApplicationUpdate.class, "packageName");

    public static final Property<String> model = new Property<>(ApplicationUpdate.class, "model");

    /**
     * The column holds a String in the database and a Map of string lists on the model. The
     * converter is not passed in directly; ChangeLogsConverterGetter looks it up when it is first
     * needed.
     */
    public static final TypeConvertedProperty<String, Map<String, List<String>>> changeLogs = new TypeConvertedProperty<>(ApplicationUpdate.class, "changeLogs", true,
            new ChangeLogsConverterGetter());

    public static final Property<String> type = new Property<>(ApplicationUpdate.class, "type");

    public static final Property<String> versionName = new Property<>(ApplicationUpdate.class, "versionName");

    public static final Property<Integer> versionCode = new Property<>(ApplicationUpdate.class, "versionCode");

    public static final Property<Integer> size = new Property<>(ApplicationUpdate.class, "size");

    public static final Property<String> macAddress = new Property<>(ApplicationUpdate.class, "macAddress");

    public static final Property<String> platform = new Property<>(ApplicationUpdate.class, "platform");

    public static final Property<Long> id = new Property<>(ApplicationUpdate.class, "id");

    public static final Property<String> guid = new Property<>(ApplicationUpdate.class, "guid");

    public static final Property<String> idString = new Property<>(ApplicationUpdate.class, "idString");

    /**
     * Both date properties fetch the adapter's DateConverter through a getter because these static
     * fields are built before any adapter instance exists, and dateConverter is only assigned in
     * the constructor.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(ApplicationUpdate.class, "createdAt", true,
            new CreatedAtConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(ApplicationUpdate.class, "updatedAt", true,
            new UpdatedAtConverterGetter());

    /**
     * The order here matches the column order of getCreationQuery and of the SET list in
     * getUpdateStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{channel, packageName, model, changeLogs, type, versionName, versionCode, size, macAddress, platform, id, guid, idString, createdAt, updatedAt};

    /**
     * Package-visible so ChangeLogsConverterGetter can read it; each adapter instance owns its own
     * converter.
     */
    final MapListStringConverter mapListStringConverter = new MapListStringConverter();

    final DateConverter dateConverter;

    public ApplicationUpdate_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date is cast to DateConverter, so registering any other
        // converter type for Date makes construction fail with ClassCastException.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<ApplicationUpdate> getModelClass() {
        return ApplicationUpdate.class;
    }

    @Override
    public final String getTableName() {
        return "`ApplicationUpdate`";
    }

    @Override
    public final ApplicationUpdate newInstance() {
        return new ApplicationUpdate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Property getProperty(String columnName) {
        // Quoting first lets both "channel" and "`channel`" reach the same case. The match is
        // exact and case-sensitive, so "Channel" falls through to the exception.
        final String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
            case "`channel`":
                return channel;

            case "`packageName`":
                return packageName;

            case "`model`":
                return model;

            case "`changeLogs`":
                return changeLogs;

            case "`type`":
                return type;

            case "`versionName`":
                return versionName;

            case "`versionCode`":
                return versionCode;

            case "`size`":
                return size;

            case "`macAddress`":
                return macAddress;

            case "`platform`":
                return platform;

            case "`id`":
                return id;

            case "`guid`":
                return guid;

            case "`idString`":
                return idString;

            case "`createdAt`":
                return createdAt;

            case "`updatedAt`":
                return updatedAt;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(ApplicationUpdate model, Number id) {
        // The Number comes from the insert that generated the key and is narrowed to long to match
        // the model's id type.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(ApplicationUpdate model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<ApplicationUpdate> createSingleModelSaver() {
        // The auto-increment saver is chosen because `id` is declared INTEGER PRIMARY KEY
        // AUTOINCREMENT, so new rows get their key from SQLite.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ApplicationUpdate model) {
        // No `id` entry is written here, so an insert built from these values lets SQLite pick the
        // key; bindToContentValues adds it for writes that need it.
        values.put("`channel`", model.channel);
        values.put("`packageName`", model.packageName);
        values.put("`model`", model.model);
        // The null check keeps the converter from ever seeing null on save, and the column is
        // stored as SQL NULL instead.
        values.put("`changeLogs`", model.changeLogs != null ? mapListStringConverter.getDBValue(model.changeLogs) : null);
        values.put("`type`", model.type);
        values.put("`versionName`", model.versionName);
        values.put("`versionCode`", model.versionCode);
        values.put("`size`", model.size);
        values.put("`macAddress`", model.macAddress);
        values.put("`platform`", model.platform);
        values.put("`guid`", model.getGuid());
        values.put("`idString`", model.getIdString());
        values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues values, ApplicationUpdate model) {
        // The key is put first and the shared fields second, so both value paths list every
        // non-key column once.
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ApplicationUpdate model, int start) {
        // Slots are offset by start: with start 0 channel is ?1 and updatedAt is ?14, matching
        // getInsertStatementQuery; with start 1 they become ?2 to ?15, after `id` in
        // getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, model.channel);
        statement.bindStringOrNull(start + 2, model.packageName);
        statement.bindStringOrNull(start + 3, model.model);
        statement.bindStringOrNull(start + 4, model.changeLogs != null ? mapListStringConverter.getDBValue(model.changeLogs) : null);
        statement.bindStringOrNull(start + 5, model.type);
        statement.bindStringOrNull(start + 6, model.versionName);
        // versionCode and size are primitive ints widened to long, so these two columns are never
        // bound as NULL.
        statement.bindLong(start + 7, model.versionCode);
        statement.bindLong(start + 8, model.size);
        statement.bindStringOrNull(start + 9, model.macAddress);
        statement.bindStringOrNull(start + 10, model.platform);
        statement.bindStringOrNull(start + 11, model.getGuid());
        statement.bindStringOrNull(start + 12, model.getIdString());
        statement.bindNumberOrNull(start + 13, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(start + 14, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ApplicationUpdate model) {
        // `id` takes slot 1, and passing 1 as start shifts the remaining fourteen columns to slots
        // 2 to 15.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ApplicationUpdate model) {
        statement.bindStringOrNull(1, model.channel);
        statement.bindStringOrNull(2, model.packageName);
        statement.bindStringOrNull(3, model.model);
        statement.bindStringOrNull(4, model.changeLogs != null ? mapListStringConverter.getDBValue(model.changeLogs) : null);
        statement.bindStringOrNull(5, model.type);
        statement.bindStringOrNull(6, model.versionName);
        statement.bindLong(7, model.versionCode);
        statement.bindLong(8, model.size);
        statement.bindStringOrNull(9, model.macAddress);
        statement.bindStringOrNull(10, model.platform);
        // `id` is bound twice: once at slot 11 inside the SET list and again at slot 16 for the
        // WHERE clause. An update therefore rewrites the key with its own value.
        statement.bindLong(11, model.getId());
        statement.bindStringOrNull(12, model.getGuid());
        statement.bindStringOrNull(13, model.getIdString());
        statement.bindNumberOrNull(14, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(15, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
        statement.bindLong(16, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ApplicationUpdate model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Fourteen placeholders, one per column except `id`, filled by bindToInsertStatement with
        // start 0.
        return "INSERT INTO `ApplicationUpdate`(`channel`,`packageName`,`model`,`changeLogs`,`type`,`versionName`,`versionCode`,`size`,`macAddress`,`platform`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Fifteen placeholders, with `id` first, filled by bindToStatement.
        return "INSERT INTO `ApplicationUpdate`(`id`,`channel`,`packageName`,`model`,`changeLogs`,`type`,`versionName`,`versionCode`,`size`,`macAddress`,`platform`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ApplicationUpdate` SET `channel`=?,`packageName`=?,`model`=?,`changeLogs`=?,`type`=?,`versionName`=?,`versionCode`=?,`size`=?,`macAddress`=?,`platform`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ApplicationUpdate` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op, so an existing table keeps its rows and
        // its old column layout.
        return "CREATE TABLE IF NOT EXISTS `ApplicationUpdate`(`channel` TEXT, `packageName` TEXT, `model` TEXT, `changeLogs` TEXT, `type` TEXT, `versionName` TEXT, `versionCode` INTEGER, `size` INTEGER, `macAddress` TEXT, `platform` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ApplicationUpdate model) {
        // Missing or NULL columns fall back to the cursor's default value instead of throwing, so
        // rows from partial projections still load.
        model.channel = cursor.getStringOrDefault("channel");
        model.packageName = cursor.getStringOrDefault("packageName");
        model.model = cursor.getStringOrDefault("model");
        // getColumnIndex returns -1 when the cursor lacks the column, which is checked before
        // isNull so an absent column is never read.
        int index_changeLogs = cursor.getColumnIndex("changeLogs");
        if (index_changeLogs != -1 && !cursor.isNull(index_changeLogs)) {
            model.changeLogs = mapListStringConverter.getModelValue(cursor.getString(index_changeLogs));
        } else {
            // The converter is still called with null, so the field is always overwritten and
            // never keeps a value from an earlier load.
            model.changeLogs = mapListStringConverter.getModelValue(null);
        }

        model.type = cursor.getStringOrDefault("type");
        model.versionName = cursor.getStringOrDefault("versionName");
        model.versionCode = cursor.getIntOrDefault("versionCode");
        model.size = cursor.getIntOrDefault("size");
        model.macAddress = cursor.getStringOrDefault("macAddress");
        model.platform = cursor.getStringOrDefault("platform");
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
        } else {
            // As with changeLogs, a missing or NULL timestamp still passes through the converter
            // with null instead of leaving the old date in place.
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
    public final boolean exists(ApplicationUpdate model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the model was never inserted. In that case the count query is
        // skipped and the method returns false, so a fresh model with id 0 costs no database read.
        return model.getId() > 0 && SQLite.selectCountOf()
                .from(ApplicationUpdate.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ApplicationUpdate model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The row is identified by `id` alone, and this clause feeds both exists and the
        // single-row lookups.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            // The adapter registered for modelClass is cast to this class. A model class mapped to
            // any other adapter fails here with ClassCastException.
            ApplicationUpdate_Table adapter = (ApplicationUpdate_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    }

    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            ApplicationUpdate_Table adapter = (ApplicationUpdate_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.dateConverter;
        }
    }
}
