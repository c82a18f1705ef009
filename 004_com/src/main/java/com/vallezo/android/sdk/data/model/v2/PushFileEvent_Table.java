/*
 * Maps PushFileEvent objects to and from rows of the PushFileEvent SQLite table through DBFlow's
 * ModelAdapter. The static Property objects name each column for query building. The bind methods
 * copy model fields into ContentValues or prepared statements in the exact placeholder order of
 * the matching SQL strings, and loadFromCursor copies a row back. Both date columns pass through
 * the DateConverter taken from the DatabaseHolder in the constructor, which the two
 * converter-getter classes also reach through FlowManager. The id column is an auto-increment key:
 * update, delete and exists all match rows by it.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.model.BaseData;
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

public final class PushFileEvent_Table extends ModelAdapter<PushFileEvent> {
    public static final Property<String> url = new Property<String>(PushFileEvent.class, "url");
    public static final Property<String> name = new Property<String>(PushFileEvent.class, "name");
    public static final Property<String> type = new Property<String>(PushFileEvent.class, "type");
    public static final Property<String> filePath = new Property<String>(PushFileEvent.class, "filePath");
    public static final Property<String> md5 = new Property<String>(PushFileEvent.class, "md5");
    public static final Property<Long> id = new Property<Long>(PushFileEvent.class, "id");
    public static final Property<String> guid = new Property<String>(PushFileEvent.class, "guid");
    public static final Property<String> idString = new Property<String>(PushFileEvent.class, "idString");
    /**
     * Date columns are stored as Long in the database and exposed as Date on the model; they are
     * built in the static block because each needs a converter-getter instance.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt;
    public static final TypeConvertedProperty<Long, Date> updatedAt;
    /**
     * Order matches the column order of the CREATE TABLE query, with id in sixth place.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        createdAt = new TypeConvertedProperty<Long, Date>(PushFileEvent.class, "createdAt", true, new CreatedAtConverterGetter());
        updatedAt = new TypeConvertedProperty<Long, Date>(PushFileEvent.class, "updatedAt", true, new UpdatedAtConverterGetter());
        ALL_COLUMN_PROPERTIES = new IProperty[]{url, name, type, filePath, md5, id, guid, idString, createdAt, updatedAt};
    }

    /**
     * Set once per adapter in the constructor and shared by every bind and load method and by both
     * converter getters.
     */
    final DateConverter dateConverter;

    public PushFileEvent_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder's converter for Date is a DateConverter; any other converter
        // type throws ClassCastException here.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<PushFileEvent> getModelClass() {
        return PushFileEvent.class;
    }

    @Override
    public final String getTableName() {
        // Backticks quote the table name so it can be spliced directly into the SQL strings below.
        return "`PushFileEvent`";
    }

    @Override
    public final PushFileEvent newInstance() {
        return new PushFileEvent();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Every comparison below uses the backticked form, so the name is quoted first to resolve
        // callers that pass a bare column name.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        // 65535 matches none of the indexes in the second switch, so an unknown name falls through
        // to default and throws.
        char c = 65535;
        // The hash only narrows the choice to one candidate; the equals check rejects a colliding
        // name and leaves c unchanged. For example, "`name`" sets c to 1, and the second switch
        // returns the name property.
        switch (quotedName.hashCode()) {
            case -1447856489:
                if (quotedName.equals("`guid`")) {
                    c = 6;
                    break;
                }
                break;
            case -1441983787:
                if (quotedName.equals("`name`")) {
                    c = 1;
                    break;
                }
                break;
            case -1435724794:
                if (quotedName.equals("`type`")) {
                    c = 2;
                    break;
                }
                break;
            case -1004131278:
                if (quotedName.equals("`updatedAt`")) {
                    c = 9;
                    break;
                }
                break;
            case -224349068:
                if (quotedName.equals("`idString`")) {
                    c = 7;
                    break;
                }
                break;
            case 2964037:
                if (quotedName.equals("`id`")) {
                    c = 5;
                    break;
                }
                break;
            case 92003074:
                if (quotedName.equals("`md5`")) {
                    c = 4;
                    break;
                }
                break;
            case 92256561:
                if (quotedName.equals("`url`")) {
                    c = 0;
                    break;
                }
                break;
            case 661013221:
                if (quotedName.equals("`createdAt`")) {
                    c = 8;
                    break;
                }
                break;
            case 1278850143:
                if (quotedName.equals("`filePath`")) {
                    c = 3;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return url;
            case 1:
                return name;
            case 2:
                return type;
            case 3:
                return filePath;
            case 4:
                return md5;
            case 5:
                return id;
            case 6:
                return guid;
            case 7:
                return idString;
            case 8:
                return createdAt;
            case 9:
                return updatedAt;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(PushFileEvent pushFileEvent, Number number) {
        // Stores the key SQLite generated for a new row; longValue accepts whatever Number subtype
        // the saver passes.
        pushFileEvent.setId(number.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(PushFileEvent pushFileEvent) {
        return pushFileEvent.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<PushFileEvent> createSingleModelSaver() {
        // Pairs with the auto-increment hooks above so a saved model receives its generated id.
        return new AutoIncrementModelSaver<PushFileEvent>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Leaves id out so SQLite assigns it. A null date is stored as null instead of being passed to
     * the converter.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, PushFileEvent pushFileEvent) {
        contentValues.put("`url`", pushFileEvent.url);
        contentValues.put("`name`", pushFileEvent.name);
        contentValues.put("`type`", pushFileEvent.type);
        contentValues.put("`filePath`", pushFileEvent.filePath);
        contentValues.put("`md5`", pushFileEvent.md5);
        contentValues.put("`guid`", pushFileEvent.getGuid());
        contentValues.put("`idString`", pushFileEvent.getIdString());
        contentValues.put("`createdAt`", pushFileEvent.getCreatedAt() != null ? dateConverter.getDBValue(pushFileEvent.getCreatedAt()) : null);
        contentValues.put("`updatedAt`", pushFileEvent.getUpdatedAt() != null ? dateConverter.getDBValue(pushFileEvent.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, PushFileEvent pushFileEvent) {
        // Used when the full row, including the existing key, must be written; id goes first and
        // the shared fields follow.
        contentValues.put("`id`", Long.valueOf(pushFileEvent.getId()));
        bindToInsertValues(contentValues, pushFileEvent);
    }

    /**
     * The pos offset lets one method serve two queries. With pos 0 it fills placeholders 1–9 of
     * getInsertStatementQuery. With pos 1, from bindToStatement, it fills 2–10 of
     * getCompiledStatementQuery after id at 1. For example, url lands at index 1 or 2.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PushFileEvent pushFileEvent, int pos) {
        databaseStatement.bindStringOrNull(pos + 1, pushFileEvent.url);
        databaseStatement.bindStringOrNull(pos + 2, pushFileEvent.name);
        databaseStatement.bindStringOrNull(pos + 3, pushFileEvent.type);
        databaseStatement.bindStringOrNull(pos + 4, pushFileEvent.filePath);
        databaseStatement.bindStringOrNull(pos + 5, pushFileEvent.md5);
        databaseStatement.bindStringOrNull(pos + 6, pushFileEvent.getGuid());
        databaseStatement.bindStringOrNull(pos + 7, pushFileEvent.getIdString());
        // Dates are bound as the converter's numeric value, and a null Date binds SQL NULL.
        databaseStatement.bindNumberOrNull(pos + 8, pushFileEvent.getCreatedAt() != null ? dateConverter.getDBValue(pushFileEvent.getCreatedAt()) : null);
        databaseStatement.bindNumberOrNull(pos + 9, pushFileEvent.getUpdatedAt() != null ? dateConverter.getDBValue(pushFileEvent.getUpdatedAt()) : null);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, PushFileEvent pushFileEvent) {
        // Index 1 is the id placeholder that comes first in getCompiledStatementQuery, which is
        // why the shared fields start at offset 1.
        databaseStatement.bindLong(1, pushFileEvent.getId());
        bindToInsertStatement(databaseStatement, pushFileEvent, 1);
    }

    /**
     * Indexes 1–10 follow the SET list, with id at 6 where it appears there. Index 11 is the WHERE
     * key, so the row keeps its own id.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PushFileEvent pushFileEvent) {
        databaseStatement.bindStringOrNull(1, pushFileEvent.url);
        databaseStatement.bindStringOrNull(2, pushFileEvent.name);
        databaseStatement.bindStringOrNull(3, pushFileEvent.type);
        databaseStatement.bindStringOrNull(4, pushFileEvent.filePath);
        databaseStatement.bindStringOrNull(5, pushFileEvent.md5);
        databaseStatement.bindLong(6, pushFileEvent.getId());
        databaseStatement.bindStringOrNull(7, pushFileEvent.getGuid());
        databaseStatement.bindStringOrNull(8, pushFileEvent.getIdString());
        databaseStatement.bindNumberOrNull(9, pushFileEvent.getCreatedAt() != null ? dateConverter.getDBValue(pushFileEvent.getCreatedAt()) : null);
        databaseStatement.bindNumberOrNull(10, pushFileEvent.getUpdatedAt() != null ? dateConverter.getDBValue(pushFileEvent.getUpdatedAt()) : null);
        databaseStatement.bindLong(11, pushFileEvent.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PushFileEvent pushFileEvent) {
        // Fills the single placeholder of the delete query, so only the row with this model's id
        // is removed.
        databaseStatement.bindLong(1, pushFileEvent.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // The id column is omitted so the AUTOINCREMENT key is generated by SQLite.
        return "INSERT INTO `PushFileEvent`(`url`,`name`,`type`,`filePath`,`md5`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PushFileEvent`(`id`,`url`,`name`,`type`,`filePath`,`md5`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET order here must stay in step with the indexes used in bindToUpdateStatement.
        return "UPDATE `PushFileEvent` SET `url`=?,`name`=?,`type`=?,`filePath`=?,`md5`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PushFileEvent` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Dates are stored as INTEGER because DateConverter writes them as Long values.
        return "CREATE TABLE IF NOT EXISTS `PushFileEvent`(`url` TEXT, `name` TEXT, `type` TEXT, `filePath` TEXT, `md5` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, PushFileEvent pushFileEvent) {
        // These OrDefault reads fall back to a default value instead of failing when a column is
        // missing or NULL.
        pushFileEvent.url = flowCursor.getStringOrDefault("url");
        pushFileEvent.name = flowCursor.getStringOrDefault("name");
        pushFileEvent.type = flowCursor.getStringOrDefault("type");
        pushFileEvent.filePath = flowCursor.getStringOrDefault("filePath");
        pushFileEvent.md5 = flowCursor.getStringOrDefault("md5");
        pushFileEvent.setId(flowCursor.getLongOrDefault("id"));
        pushFileEvent.setGuid(flowCursor.getStringOrDefault("guid"));
        pushFileEvent.setIdString(flowCursor.getStringOrDefault("idString"));
        // The date column is looked up by index so that a missing column (-1) or a NULL value
        // passes null to the converter instead of reading a long.
        int index_createdAt = flowCursor.getColumnIndex("createdAt");
        if (index_createdAt != -1 && !flowCursor.isNull(index_createdAt)) {
            pushFileEvent.setCreatedAt(dateConverter.getModelValue(flowCursor.getLong(index_createdAt)));
        } else {
            pushFileEvent.setCreatedAt(dateConverter.getModelValue(null));
        }
        int index_updatedAt = flowCursor.getColumnIndex("updatedAt");
        if (index_updatedAt != -1 && !flowCursor.isNull(index_updatedAt)) {
            pushFileEvent.setUpdatedAt(dateConverter.getModelValue(flowCursor.getLong(index_updatedAt)));
        } else {
            pushFileEvent.setUpdatedAt(dateConverter.getModelValue(null));
        }
    }

    @Override
    public final boolean exists(PushFileEvent pushFileEvent, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less short-circuits to false without a query. Otherwise a count query
        // filtered by the id clause reports whether a matching row is present.
        return pushFileEvent.getId() > 0 && SQLite.selectCountOf(new IProperty[0]).from(PushFileEvent.class).where(new SQLOperator[]{getPrimaryConditionClause(pushFileEvent)}).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PushFileEvent pushFileEvent) {
        // Builds the single condition id = model id that identifies a row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(pushFileEvent.getId()));
        return clause;
    }

    /**
     * The static properties are created before any adapter instance exists, so the converter is
     * fetched lazily from the adapter registered for the class.
     */
    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        @Override
        public TypeConverter getTypeConverter(Class<?> cls) {
            return ((PushFileEvent_Table) FlowManager.getInstanceAdapter(cls)).dateConverter;
        }
    }

    /**
     * Same lookup as CreatedAtConverterGetter; both date columns share the one dateConverter.
     */
    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        @Override
        public TypeConverter getTypeConverter(Class<?> cls) {
            return ((PushFileEvent_Table) FlowManager.getInstanceAdapter(cls)).dateConverter;
        }
    }
}
