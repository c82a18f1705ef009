/*
 * Maps PreGuidance objects to the SQLite table `PreGuidance` through DBFlow. The static Property
 * fields name the columns for building queries, and getProperty and ALL_COLUMN_PROPERTIES expose
 * them by name and in table order. Writes go through the bind methods, which copy model fields
 * into ContentValues or into numbered statement placeholders, always in the column order of the
 * matching SQL string. Reads go through loadFromCursor. Chapter and category lists and the child
 * detail are stored as TEXT through converters this adapter owns, dates are stored as INTEGER
 * through a shared DateConverter, and SQLite generates `id`.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.ListStringConverter;
import com.vallezo.android.sdk.data.converter.PreGuidanceDetailConverter;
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

public final class PreGuidance_Table extends ModelAdapter<PreGuidance> {
    /**
     *  _id TEXT
     */
    public static final Property<String> _id = new Property<>(PreGuidance.class, "_id");

    /**
     *  parent TEXT
     */
    public static final Property<String> parent = new Property<>(PreGuidance.class, "parent");

    /**
     *  child TEXT
     */
    public static final TypeConvertedProperty<String, PreGuidanceDetail> child = new TypeConvertedProperty<String, PreGuidanceDetail>(PreGuidance.class, "child", true,
            new ChildConverterGetter());

    /**
     *  ref TEXT
     */
    public static final Property<String> ref = new Property<>(PreGuidance.class, "ref");

    /**
     *  refChapters TEXT
     */
    public static final TypeConvertedProperty<String, List<String>> refChapters = new TypeConvertedProperty<String, List<String>>(PreGuidance.class, "refChapters", true,
            new RefChaptersConverterGetter());

    /**
     *  category TEXT
     */
    public static final TypeConvertedProperty<String, List<String>> category = new TypeConvertedProperty<String, List<String>>(PreGuidance.class, "category", true,
            new CategoryConverterGetter());

    /**
     *  ordinal INTEGER
     */
    public static final Property<Integer> ordinal = new Property<>(PreGuidance.class, "ordinal");

    /**
     *  status INTEGER
     */
    public static final Property<Integer> status = new Property<>(PreGuidance.class, "status");

    /**
     *  id INTEGER PRIMARY KEY AUTOINCREMENT
     */
    public static final Property<Long> id = new Property<>(PreGuidance.class, "id");

    /**
     *  guid TEXT
     */
    public static final Property<String> guid = new Property<>(PreGuidance.class, "guid");

    /**
     * idString TEXT
     */
    public static final Property<String> idString = new Property<>(PreGuidance.class, "idString");

    /**
     * createdAt INTEGER
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(PreGuidance.class, "createdAt", true,
                new CreatedAtConverterGetter());

    /**
     * updatedAt INTEGER
     */
    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(PreGuidance.class, "updatedAt", true,
                new UpdatedAtConverterGetter());

    /**
     * Lists all 13 column properties in the same order as the columns of the creation query, with
     * id between status and guid. getAllColumnProperties returns this same array, so every caller
     * shares one instance.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{
            _id,
            parent,
            child,
            ref,
            refChapters,
            category,
            ordinal,
            status,
            id,
            guid,
            idString,
            createdAt,
            updatedAt
    };

    @Override
    public final Class<PreGuidance> getModelClass() {
        return PreGuidance.class;
    }

    @Override
    public final String getTableName() {
        // The name comes back already wrapped in backticks, matching the quoting used in every SQL
        // string below.
        return "`PreGuidance`";
    }

    @Override
    public final PreGuidance newInstance() {
        return new PreGuidance();
    }

    /**
     * One instance serves both refChapters and category, for writing and for reading.
     * RefChaptersConverterGetter and CategoryConverterGetter read this field by name from the
     * registered adapter, so renaming it means changing those getters too.
     */
    final ListStringConverter typeConverterListStringConverter = new ListStringConverter();

    /**
     * Turns the child detail into TEXT and back. ChildConverterGetter reads this field from the
     * registered adapter, because the static child property cannot reach an instance field on its
     * own.
     */
    final PreGuidanceDetailConverter typeConverterPreGuidanceDetailConverter = new PreGuidanceDetailConverter();

    /**
     * Not created here but taken from the database holder in the constructor, so both date columns
     * use whatever converter is registered for Date. The two nested getter classes return this
     * field.
     */
    final DateConverter global_typeConverterDateConverter;

    public PreGuidance_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Must be set before any bind or load call; doing it in the constructor guarantees that
        // for every adapter instance.
        global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets callers pass a bare or a backticked name. For example, "ordinal"
        // becomes "`ordinal`" and matches that case, while an already quoted "`ordinal`" is left
        // as it is and matches the same case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`_id`": {
                return _id;
            }
            case "`parent`": {
                return parent;
            }
            case "`child`": {
                return child;
            }
            case "`ref`": {
                return ref;
            }
            case "`refChapters`": {
                return refChapters;
            }
            case "`category`": {
                return category;
            }
            case "`ordinal`": {
                return ordinal;
            }
            case "`status`": {
                return status;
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
                // Any name that is not one of the 13 columns after quoting ends here; the method
                // never returns null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(PreGuidance model, Number id) {
        // Receives the key SQLite generated for an insert that left id out, and converts whatever
        // Number type arrives into a long.
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(PreGuidance model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Returned unquoted, unlike the column names inside the SQL strings.
        return "id";
    }

    @Override
    public final ModelSaver<PreGuidance> createSingleModelSaver() {
        // Uses the auto-increment saver because id is INTEGER PRIMARY KEY AUTOINCREMENT, so a
        // saved model must get its generated id copied back through updateAutoIncrement.
        return new AutoIncrementModelSaver<PreGuidance>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills every column except id, so SQLite can assign the key on insert. The list, detail and
     * date columns go through their converters only when the field is non-null, and store null
     * otherwise. Ordinal and status are put without any null check.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, PreGuidance model) {
        values.put("`_id`", model._id != null ? model._id : null);
        values.put("`parent`", model.parent != null ? model.parent : null);
        values.put("`child`", model.child != null ? typeConverterPreGuidanceDetailConverter.getDBValue(model.child) : null);
        values.put("`ref`", model.ref != null ? model.ref : null);
        values.put("`refChapters`", model.refChapters != null ? typeConverterListStringConverter.getDBValue(model.refChapters) : null);
        values.put("`category`", model.category != null ? typeConverterListStringConverter.getDBValue(model.category) : null);
        values.put("`ordinal`", model.ordinal);
        values.put("`status`", model.status);

        values.put("`guid`", model.getGuid() != null ? model.getGuid() : null);
        values.put("`idString`", model.getIdString() != null ? model.getIdString() : null);
        values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    /**
     * Puts id first and then reuses the insert binding, giving all 13 columns for a write that
     * keeps the existing key.
     */
    @Override
    public final void bindToContentValues(ContentValues values, PreGuidance model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Binds the 12 non-id columns to placeholders start+1 through start+12, in the column order of
     * getInsertStatementQuery. The start offset lets bindToStatement keep placeholder 1 for id.
     * With start 0, _id goes to placeholder 1 and updatedAt to 12.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, PreGuidance model, int start) {
        statement.bindStringOrNull(1 + start, model._id != null ? model._id : null);
        statement.bindStringOrNull(2 + start, model.parent != null ? model.parent : null);
        statement.bindStringOrNull(3 + start, model.child != null ? typeConverterPreGuidanceDetailConverter.getDBValue(model.child) : null);
        statement.bindStringOrNull(4 + start, model.ref != null ? model.ref : null);
        statement.bindStringOrNull(5 + start, model.refChapters != null ? typeConverterListStringConverter.getDBValue(model.refChapters) : null);
        statement.bindStringOrNull(6 + start, model.category != null ? typeConverterListStringConverter.getDBValue(model.category) : null);
        // Ordinal and status are bound as numbers without a null check, unlike the text and
        // converted columns around them.
        statement.bindLong(7 + start, model.ordinal);
        statement.bindLong(8 + start, model.status);

        statement.bindStringOrNull(9 + start, model.getGuid() != null ? model.getGuid() : null);
        statement.bindStringOrNull(10 + start, model.getIdString() != null ? model.getIdString() : null);
        // The DateConverter produces numbers, so dates go through bindNumberOrNull rather than the
        // string binder.
        statement.bindNumberOrNull(11 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(12 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PreGuidance model) {
        // Id takes placeholder 1, and start 1 shifts the other columns to 2 through 13. That
        // matches getCompiledStatementQuery, where _id is the second column.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Binds the 14 placeholders of getUpdateStatementQuery: first the 13 SET values in creation
     * order, which puts id at 9 between status and guid, then id again at 14 for the WHERE clause.
     * Both take the model's current id, so the row is found by its key and keeps it.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, PreGuidance model) {
        statement.bindStringOrNull(1, model._id != null ? model._id : null);
        statement.bindStringOrNull(2, model.parent != null ? model.parent : null);
        statement.bindStringOrNull(3, model.child != null ? typeConverterPreGuidanceDetailConverter.getDBValue(model.child) : null);
        statement.bindStringOrNull(4, model.ref != null ? model.ref : null);
        statement.bindStringOrNull(5, model.refChapters != null ? typeConverterListStringConverter.getDBValue(model.refChapters) : null);
        statement.bindStringOrNull(6, model.category != null ? typeConverterListStringConverter.getDBValue(model.category) : null);
        statement.bindLong(7, model.ordinal);
        statement.bindLong(8, model.status);
        statement.bindLong(9, model.getId());
        statement.bindStringOrNull(10, model.getGuid() != null ? model.getGuid() : null);
        statement.bindStringOrNull(11, model.getIdString() != null ? model.getIdString() : null);
        statement.bindNumberOrNull(12, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
        statement.bindNumberOrNull(13, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
        statement.bindLong(14, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, PreGuidance model) {
        // The id is the only placeholder in the delete query, so rows are removed by primary key
        // alone.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves id out and has 12 placeholders, which bindToInsertStatement fills with start 0.
        return "INSERT INTO `PreGuidance`(`_id`,`parent`,`child`,`ref`,`refChapters`,`category`,`ordinal`,`status`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The same insert with id as the first column and 13 placeholders, which bindToStatement
        // fills.
        return "INSERT INTO `PreGuidance`(`id`,`_id`,`parent`,`child`,`ref`,`refChapters`,`category`,`ordinal`,`status`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET order must stay in step with bindToUpdateStatement, which binds by position
        // only.
        return "UPDATE `PreGuidance` SET `_id`=?,`parent`=?,`child`=?,`ref`=?,`refChapters`=?,`category`=?,`ordinal`=?,`status`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PreGuidance` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes a repeated run do nothing to an existing table. Id is the only key
        // column.
        return "CREATE TABLE IF NOT EXISTS `PreGuidance`(`_id` TEXT, `parent` TEXT, `child` TEXT, `ref` TEXT, `refChapters` TEXT, `category` TEXT, `ordinal` INTEGER, `status` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    /**
     * Reads each column by name, so the cursor's column order does not matter. Plain text and
     * number columns use the OrDefault getters, which fall back to a default when the column is
     * missing or NULL. Each converted column instead looks up its index, and when the column is
     * missing (index -1) or NULL it still calls the converter with null, so the converter decides
     * what an absent value becomes.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, PreGuidance model) {
        model._id = cursor.getStringOrDefault("_id");
        model.parent = cursor.getStringOrDefault("parent");
        // Checking for index -1 first means isNull is never asked about a column the cursor lacks.
        int index_child = cursor.getColumnIndex("child");
        if (index_child != -1 && !cursor.isNull(index_child)) {
            model.child = typeConverterPreGuidanceDetailConverter.getModelValue(cursor.getString(index_child));
        } else {
            model.child = typeConverterPreGuidanceDetailConverter.getModelValue(null);
        }
        model.ref = cursor.getStringOrDefault("ref");
        int index_refChapters = cursor.getColumnIndex("refChapters");
        if (index_refChapters != -1 && !cursor.isNull(index_refChapters)) {
            model.refChapters = typeConverterListStringConverter.getModelValue(cursor.getString(index_refChapters));
        } else {
            model.refChapters = typeConverterListStringConverter.getModelValue(null);
        }
        int index_category = cursor.getColumnIndex("category");
        if (index_category != -1 && !cursor.isNull(index_category)) {
            model.category = typeConverterListStringConverter.getModelValue(cursor.getString(index_category));
        } else {
            model.category = typeConverterListStringConverter.getModelValue(null);
        }
        model.ordinal = cursor.getIntOrDefault("ordinal");
        model.status = cursor.getIntOrDefault("status");
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        int index_createdAt = cursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
            // Dates are read as longs and handed to the shared DateConverter, the reverse of the
            // bindNumberOrNull calls in the bind methods.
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

    @Override
    public final boolean exists(PreGuidance model, DatabaseWrapper wrapper) {
        // An id of 0 or below counts as never saved and returns false without querying. Otherwise
        // it counts rows whose id equals the model's, so a model with id 5 exists only if row 5 is
        // present.
        return model.getId() > 0 && SQLite.selectCountOf().from(PreGuidance.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PreGuidance model) {
        // Builds the condition `id` = model id that exists uses. Id alone identifies a row, so no
        // other column is added.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Gives the createdAt property its converter by looking up the registered PreGuidance_Table
     * and returning its shared DateConverter. UpdatedAtConverterGetter below returns the same
     * instance.
     */
    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((PreGuidance_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
    }

    /**
     * Does the same lookup as CreatedAtConverterGetter, for the updatedAt column.
     */
    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((PreGuidance_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
    }
}
