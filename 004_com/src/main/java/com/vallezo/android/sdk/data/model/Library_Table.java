/*
 * Maps the Library model to the SQLite table `Library` for DBFlow. It supplies the SQL text for
 * create, insert, update and delete, and binds a Library's fields to statement slots or
 * ContentValues in the same column order as those statements. It also rebuilds a Library from a
 * cursor row. The id column is an auto-increment primary key: one insert form leaves it out so
 * SQLite assigns it, the new key is written back through updateAutoIncrement, and update, delete
 * and exists all match on it. The two date columns pass through a DateConverter fetched once at
 * construction and are stored as INTEGER, or as NULL when the Date is null.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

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

/**
 * One adapter instance exists per database definition, while the static Property fields are shared
 * column handles for building queries, e.g. Library_Table.id.eq(5L) as getPrimaryConditionClause
 * does.
 */
public final class Library_Table extends ModelAdapter<Library> {
    public static final Property<String> name = new Property(Library.class, "name");

    public static final Property<String> description = new Property(Library.class, "description");

    public static final Property<String> queryString = new Property(Library.class, "queryString");

    public static final Property<String> extraAttributes = new Property(Library.class, "extraAttributes");

    public static final Property<String> parentUniqueId = new Property(Library.class, "parentUniqueId");

    public static final Property<String> storageId = new Property(Library.class, "storageId");

    public static final Property<Integer> fetchSource = new Property(Library.class, "fetchSource");

    public static final Property<Integer> encryptionType = new Property(Library.class, "encryptionType");

    public static final Property<String> digest = new Property(Library.class, "digest");

    public static final Property<Long> id = new Property(Library.class, "id");

    public static final Property<String> guid = new Property(Library.class, "guid");

    public static final Property<String> idString = new Property(Library.class, "idString");

    /**
     * Holds a Long in the database and a Date in the model; because a static field has no instance
     * of its own, the converter is reached through CreatedAtConverterGetter, which reads
     * dateConverter off the registered adapter.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty(Library.class, "createdAt", true, new CreatedAtConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty(Library.class, "updatedAt", true, new UpdatedAtConverterGetter());

    /**
     * Order matches the field declarations and the CREATE TABLE column list;
     * getAllColumnProperties returns this same array, so a change made by one caller is seen by
     * every later caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {name, description, queryString, extraAttributes, parentUniqueId, storageId, fetchSource, encryptionType, digest, id, guid, idString, createdAt, updatedAt};

    /**
     * Converts between Date and its stored Long; it is set once in the constructor and read by the
     * bind and load methods and by both converter getters.
     */
    final DateConverter dateConverter;

    @Override
    public final Number getAutoIncrementingId(Library library) {
        return library.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public Library_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date must be a DateConverter, or this cast throws
        // ClassCastException when the adapter is built.
        this.dateConverter = ((DateConverter) databaseHolder.getTypeConverterForClass(Date.class));
    }

    @Override
    public final Class<Library> getModelClass() {
        return Library.class;
    }

    @Override
    public final String getTableName() {
        // Backquoted so it can be spliced straight into SQL; the same quoted form appears in every
        // query string below.
        return "`Library`";
    }

    @Override
    public final Property getProperty(String columnName) {
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        // 65535 matches no case in the second switch, so a name that hits no hash, or hits a hash
        // but fails equals, ends in the IllegalArgumentException.
        char c = 65535;
        // The hash picks one candidate in a single step, and the equals check inside each case
        // rejects a different string that happens to share that hash.
        switch (quotedName.hashCode()) {
            case -1447856489:
                if (quotedName.equals("`guid`")) {
                    c = 10;
                    break;
                }
                break;
            case -1441983787:
                if (quotedName.equals("`name`")) {
                    c = 0;
                    break;
                }
                break;
            case -1106108630:
                if (quotedName.equals("`parentUniqueId`")) {
                    c = 4;
                    break;
                }
                break;
            case -1004131278:
                if (quotedName.equals("`updatedAt`")) {
                    c = 13;
                    break;
                }
                break;
            case -224349068:
                if (quotedName.equals("`idString`")) {
                    c = 11;
                    break;
                }
                break;
            case -23237564:
                if (quotedName.equals("`description`")) {
                    c = 1;
                    break;
                }
                break;
            case 2964037:
                if (quotedName.equals("`id`")) {
                    c = 9;
                    break;
                }
                break;
            case 105680522:
                if (quotedName.equals("`storageId`")) {
                    c = 5;
                    break;
                }
                break;
            case 657632281:
                if (quotedName.equals("`extraAttributes`")) {
                    c = 3;
                    break;
                }
                break;
            case 661013221:
                if (quotedName.equals("`createdAt`")) {
                    c = 12;
                    break;
                }
                break;
            case 1459790055:
                if (quotedName.equals("`queryString`")) {
                    c = 2;
                    break;
                }
                break;
            case 1466429116:
                if (quotedName.equals("`digest`")) {
                    c = 8;
                    break;
                }
                break;
            case 1712486379:
                if (quotedName.equals("`fetchSource`")) {
                    c = 6;
                    break;
                }
                break;
            case 2085668419:
                if (quotedName.equals("`encryptionType`")) {
                    c = 7;
                    break;
                }
                break;
        }
        // Turns the index chosen above into its static property; indexes follow
        // ALL_COLUMN_PROPERTIES order, so 9 yields id and 13 yields updatedAt.
        switch (c) {
            case 0:
                return name;
            case 1:
                return description;
            case 2:
                return queryString;
            case 3:
                return extraAttributes;
            case 4:
                return parentUniqueId;
            case 5:
                return storageId;
            case 6:
                return fetchSource;
            case 7:
                return encryptionType;
            case 8:
                return digest;
            case 9:
                return id;
            case 10:
                return guid;
            case 11:
                return idString;
            case 12:
                return createdAt;
            case 13:
                return updatedAt;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void updateAutoIncrement(Library library, Number number) {
        // Receives the row id SQLite assigned after an insert; longValue turns whatever Number
        // type arrives into the model's long key.
        library.setId(number.longValue());
    }

    @Override
    public final ModelSaver<Library> createSingleModelSaver() {
        // Saves through DBFlow's auto-increment path, which relies on getAutoIncrementingId and
        // updateAutoIncrement above to read and store the key.
        return new AutoIncrementModelSaver();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Library library) {
        contentValues.put("`name`", library.getName());
        contentValues.put("`description`", library.getDescription());
        contentValues.put("`queryString`", library.getQueryString());
        contentValues.put("`extraAttributes`", library.getExtraAttributes());
        contentValues.put("`parentUniqueId`", library.getParentUniqueId());
        contentValues.put("`storageId`", library.getStorageId());
        contentValues.put("`fetchSource`", Integer.valueOf(library.getFetchSource()));
        contentValues.put("`encryptionType`", Integer.valueOf(library.getEncryptionType()));
        contentValues.put("`digest`", library.getDigest());
        contentValues.put("`guid`", library.getGuid());
        contentValues.put("`idString`", library.getIdString());
        Long refupdatedAt = null;
        // A null Date is stored as SQL NULL instead of being handed to the converter; a non-null
        // Date is stored as the converter's Long.
        contentValues.put("`createdAt`", library.getCreatedAt() != null ? this.dateConverter.getDBValue(library.getCreatedAt()) : null);
        // Same null rule as createdAt, written with a temporary that stays null unless a Date is
        // present.
        if (library.getUpdatedAt() != null) {
            refupdatedAt = this.dateConverter.getDBValue(library.getUpdatedAt());
        }
        contentValues.put("`updatedAt`", refupdatedAt);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Library library) {
        // Puts the key first and then the remaining columns, giving a full row for cases where the
        // id is already known.
        contentValues.put("`id`", Long.valueOf(library.getId()));
        bindToInsertValues(contentValues, library);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Library library, int start) {
        databaseStatement.bindStringOrNull(start + 1, library.getName());
        databaseStatement.bindStringOrNull(start + 2, library.getDescription());
        databaseStatement.bindStringOrNull(start + 3, library.getQueryString());
        databaseStatement.bindStringOrNull(start + 4, library.getExtraAttributes());
        databaseStatement.bindStringOrNull(start + 5, library.getParentUniqueId());
        databaseStatement.bindStringOrNull(start + 6, library.getStorageId());
        // fetchSource and encryptionType are int in the model and are widened to long for their
        // INTEGER columns.
        databaseStatement.bindLong(start + 7, (long) library.getFetchSource());
        databaseStatement.bindLong(start + 8, (long) library.getEncryptionType());
        databaseStatement.bindStringOrNull(start + 9, library.getDigest());
        databaseStatement.bindStringOrNull(start + 10, library.getGuid());
        databaseStatement.bindStringOrNull(start + 11, library.getIdString());
        Long refupdatedAt = null;
        // With start = 0, createdAt lands in slot 12 and updatedAt in slot 13.
        databaseStatement.bindNumberOrNull(start + 12, library.getCreatedAt() != null ? this.dateConverter.getDBValue(library.getCreatedAt()) : null);
        if (library.getUpdatedAt() != null) {
            refupdatedAt = this.dateConverter.getDBValue(library.getUpdatedAt());
        }
        // This is the 13th slot; with start = 1 from bindToStatement it lands on 14, the last
        // placeholder of the compiled query.
        databaseStatement.bindNumberOrNull((start + 12) + 1, refupdatedAt);
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, Library library) {
        databaseStatement.bindLong(1, library.getId());
        bindToInsertStatement(databaseStatement, library, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Library library) {
        databaseStatement.bindStringOrNull(1, library.getName());
        databaseStatement.bindStringOrNull(2, library.getDescription());
        databaseStatement.bindStringOrNull(3, library.getQueryString());
        databaseStatement.bindStringOrNull(4, library.getExtraAttributes());
        databaseStatement.bindStringOrNull(5, library.getParentUniqueId());
        databaseStatement.bindStringOrNull(6, library.getStorageId());
        databaseStatement.bindLong(7, (long) library.getFetchSource());
        databaseStatement.bindLong(8, (long) library.getEncryptionType());
        databaseStatement.bindStringOrNull(9, library.getDigest());
        // Slot 10 is id because the SET list follows column declaration order, which differs from
        // the insert forms that put id first or leave it out.
        databaseStatement.bindLong(10, library.getId());
        databaseStatement.bindStringOrNull(11, library.getGuid());
        databaseStatement.bindStringOrNull(12, library.getIdString());
        databaseStatement.bindNumberOrNull(13, library.getCreatedAt() != null ? this.dateConverter.getDBValue(library.getCreatedAt()) : null);
        databaseStatement.bindNumberOrNull(14, library.getUpdatedAt() != null ? this.dateConverter.getDBValue(library.getUpdatedAt()) : null);
        // Feeds the placeholder in WHERE `id`=?; binding a different value here than in slot 10
        // would move the row to a new key.
        databaseStatement.bindLong(15, library.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Library library) {
        // Fills the only placeholder of getDeleteStatementQuery, so rows are deleted by key alone.
        databaseStatement.bindLong(1, library.getId());
    }

    @Override
    public final String getInsertStatementQuery() {
        // Thirteen placeholders with no id column, so SQLite assigns the key; filled by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `Library`(`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`storageId`,`fetchSource`,`encryptionType`,`digest`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Fourteen placeholders with id first; filled by bindToStatement.
        return "INSERT INTO `Library`(`id`,`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`storageId`,`fetchSource`,`encryptionType`,`digest`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Library` SET `name`=?,`description`=?,`queryString`=?,`extraAttributes`=?,`parentUniqueId`=?,`storageId`=?,`fetchSource`=?,`encryptionType`=?,`digest`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Library` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Column order here matches ALL_COLUMN_PROPERTIES; with AUTOINCREMENT, SQLite never reuses
        // a key from a deleted row.
        return "CREATE TABLE IF NOT EXISTS `Library`(`name` TEXT, `description` TEXT, `queryString` TEXT, `extraAttributes` TEXT, `parentUniqueId` TEXT, `storageId` TEXT, `fetchSource` INTEGER, `encryptionType` INTEGER, `digest` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Library library) {
        library.setName(flowCursor.getStringOrDefault("name"));
        library.setDescription(flowCursor.getStringOrDefault("description"));
        library.setQueryString(flowCursor.getStringOrDefault("queryString"));
        library.setExtraAttributes(flowCursor.getStringOrDefault("extraAttributes"));
        library.setParentUniqueId(flowCursor.getStringOrDefault("parentUniqueId"));
        library.setStorageId(flowCursor.getStringOrDefault("storageId"));
        library.setFetchSource(flowCursor.getIntOrDefault("fetchSource"));
        library.setEncryptionType(flowCursor.getIntOrDefault("encryptionType"));
        library.setDigest(flowCursor.getStringOrDefault("digest"));
        library.setId(flowCursor.getLongOrDefault("id"));
        library.setGuid(flowCursor.getStringOrDefault("guid"));
        library.setIdString(flowCursor.getStringOrDefault("idString"));
        int index_createdAt = flowCursor.getColumnIndex("createdAt");
        // A missing column (index -1) or SQL NULL goes to the converter as null instead of being
        // read with getLong, and whatever the converter returns for null becomes the model's date.
        if (index_createdAt == -1 || flowCursor.isNull(index_createdAt)) {
            library.setCreatedAt(this.dateConverter.getModelValue(null));
        } else {
            library.setCreatedAt(this.dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(index_createdAt))));
        }
        int index_updatedAt = flowCursor.getColumnIndex("updatedAt");
        // Same missing-or-NULL rule as createdAt.
        if (index_updatedAt == -1 || flowCursor.isNull(index_updatedAt)) {
            library.setUpdatedAt(this.dateConverter.getModelValue(null));
        } else {
            library.setUpdatedAt(this.dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(index_updatedAt))));
        }
    }

    @Override
    public final boolean exists(Library library, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less is reported as absent without touching the database; otherwise a
        // count query filtered by getPrimaryConditionClause decides.
        return library.getId() > 0 && SQLite.selectCountOf(new IProperty[0]).from(Library.class).where(getPrimaryConditionClause(library)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Library library) {
        // The clause holds exactly one condition, id equal to the model's key, e.g. id = 42, and
        // exists uses it as its filter.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(Long.valueOf(library.getId())));
        return clause;
    }

    @Override
    public final Library newInstance() {
        // Gives the loader an empty model, which loadFromCursor then fills column by column.
        return new Library();
    }

    /**
     * Finds the registered adapter for the given model class and returns its dateConverter; the
     * cast throws ClassCastException if that adapter is not a Library_Table.
     */
    static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

        public TypeConverter getTypeConverter(Class<?> cls) {
            return ((Library_Table) FlowManager.getInstanceAdapter(cls)).dateConverter;
        }
    }

    /**
     * Same lookup as CreatedAtConverterGetter, serving the updatedAt property.
     */
    static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

        public TypeConverter getTypeConverter(Class<?> cls) {
            return ((Library_Table) FlowManager.getInstanceAdapter(cls)).dateConverter;
        }
    }
}
