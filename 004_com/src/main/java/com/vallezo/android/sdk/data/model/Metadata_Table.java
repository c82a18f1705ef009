/*
 * Maps Metadata objects to the `Metadata` SQLite table through DBFlow's ModelAdapter contract.
 * Static Property fields name each of the 37 columns for query building. The bind methods copy
 * model getters into ContentValues or into numbered statement slots, and loadFromCursor copies a
 * row back through the setters. The four Date fields all pass through one DateConverter, which the
 * constructor takes from the DatabaseHolder and the TypeConverterGetter classes reach through the
 * registered adapter instance. The integer column id is the auto-increment primary key, and
 * update, delete and existence checks all key on it.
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

public final class Metadata_Table extends ModelAdapter<Metadata> {
    /**
     * Plain Property fields name columns whose values are stored as they are; the generic type is
     * the Java type of the value, such as Long for size and Integer for favorite.
     */
    public static final Property<String> name = new Property(Metadata.class, "name");

    public static final Property<String> title = new Property(Metadata.class, "title");

    public static final Property<String> authors = new Property(Metadata.class, "authors");

    public static final Property<String> publisher = new Property(Metadata.class, "publisher");

    public static final Property<String> language = new Property(Metadata.class, "language");

    public static final Property<String> ISBN = new Property(Metadata.class, "ISBN");

    public static final Property<String> description = new Property(Metadata.class, "description");

    public static final Property<String> location = new Property(Metadata.class, "location");

    public static final Property<String> nativeAbsolutePath = new Property(Metadata.class, "nativeAbsolutePath");

    public static final Property<Long> size = new Property(Metadata.class, "size");

    public static final Property<String> encoding = new Property(Metadata.class, "encoding");

    /**
     * lastAccess is stored as a Long but exposed as a Date. The converter cannot be read while
     * static fields are initialised, because no adapter instance exists yet, so the getter object
     * fetches it from the registered adapter when asked.
     */
    public static final TypeConvertedProperty<Long, Date> lastAccess = new TypeConvertedProperty((Class) Metadata.class, "lastAccess", true, new LastAccessTypeConverterGetter());

    public static final TypeConvertedProperty<Long, Date> lastModified = new TypeConvertedProperty((Class) Metadata.class, "lastModified", true, new LastModifiedTypeConverterGetter());

    public static final Property<String> progress = new Property(Metadata.class, "progress");

    public static final Property<Integer> favorite = new Property(Metadata.class, "favorite");

    public static final Property<Integer> rating = new Property(Metadata.class, "rating");

    public static final Property<String> tags = new Property(Metadata.class, "tags");

    public static final Property<String> series = new Property(Metadata.class, "series");

    public static final Property<String> extraAttributes = new Property(Metadata.class, "extraAttributes");

    public static final Property<String> type = new Property(Metadata.class, "type");

    public static final Property<String> cloudId = new Property(Metadata.class, "cloudId");

    public static final Property<String> parentId = new Property(Metadata.class, "parentId");

    public static final Property<Integer> readingStatus = new Property(Metadata.class, "readingStatus");

    public static final Property<String> hashTag = new Property(Metadata.class, "hashTag");

    public static final Property<String> storageId = new Property(Metadata.class, "storageId");

    public static final Property<Integer> fetchSource = new Property(Metadata.class, "fetchSource");

    public static final Property<String> coverUrl = new Property(Metadata.class, "coverUrl");

    public static final Property<Integer> ordinal = new Property(Metadata.class, "ordinal");

    public static final Property<String> downloadInfo = new Property(Metadata.class, "downloadInfo");

    public static final Property<Integer> encryptionType = new Property(Metadata.class, "encryptionType");

    public static final Property<String> digest = new Property(Metadata.class, "digest");

    public static final Property<Integer> drmType = new Property(Metadata.class, "drmType");

    /**
     * Primary key column; getPrimaryConditionClause builds every WHERE-by-id condition from this
     * property.
     */
    public static final Property<Long> id = new Property(Metadata.class, "id");

    public static final Property<String> guid = new Property(Metadata.class, "guid");

    public static final Property<String> idString = new Property(Metadata.class, "idString");

    /**
     * createdAt and updatedAt use the nested getter classes below, which do the same adapter
     * lookup as the top-level getters.
     */
    public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty((Class) Metadata.class, "createdAt", true, new CreatedAtTypeConverterGetter());

    public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty((Class) Metadata.class, "updatedAt", true, new UpdatedAtTypeConverterGetter());

    /**
     * Order matches the indices 0 to 36 used in getProperty and the column order of the creation
     * query, with id at index 32 rather than first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, title, authors, publisher, language, ISBN, description, location, nativeAbsolutePath, size, encoding, lastAccess, lastModified, progress, favorite, rating, tags, series, extraAttributes, type, cloudId, parentId, readingStatus, hashTag, storageId, fetchSource, coverUrl, ordinal, downloadInfo, encryptionType, digest, drmType, id, guid, idString, createdAt, updatedAt};

    /**
     * Package-private so the getter classes can read it after looking up this adapter; all four
     * date columns share this single instance.
     */
    final DateConverter dateConverter;

    public Metadata_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder registered a DateConverter for Date; any other converter
        // type for Date would throw ClassCastException here, at adapter construction.
        this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    public final Class<Metadata> getModelClass() {
        return Metadata.class;
    }

    public final String getTableName() {
        // Backticks quote the table name for SQLite, matching the quoting used in every generated
        // statement.
        return "`Metadata`";
    }

    @Override
    public final Metadata newInstance() {
        return new Metadata();
    }

    /**
     * Resolves a column name to its Property in two passes: first the name is turned into an
     * index, then the index is turned into a field. For example, "size" becomes "`size`", matches
     * index 9 and returns size. Matching is case-sensitive, so "isbn" finds nothing and throws.
     */
    public final Property getProperty(String columnName) {
        // Normalises the name to the backtick-quoted form that every case below compares against,
        // so callers may pass the bare column name.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        int columnIndex = -1;
        // Dispatches on the string hash and then confirms with equals. A different string that
        // happens to share a hash leaves columnIndex at -1 and ends in the exception below.
        switch (quotedName.hashCode()) {
            case -1437115361:
                if (quotedName.equals("`size`")) {
                    columnIndex = 9;
                    break;
                }
                break;
            case -689436575:
                if (quotedName.equals("`lastModified`")) {
                    columnIndex = 12;
                    break;
                }
                break;
            case -622315376:
                if (quotedName.equals("`cloudId`")) {
                    columnIndex = 20;
                    break;
                }
                break;
            case -479054737:
                if (quotedName.equals("`ordinal`")) {
                    columnIndex = 27;
                    break;
                }
                break;
            case -283862664:
                if (quotedName.equals("`authors`")) {
                    columnIndex = 2;
                    break;
                }
                break;
            case -224349068:
                if (quotedName.equals("`idString`")) {
                    columnIndex = 34;
                    break;
                }
                break;
            case -177149683:
                if (quotedName.equals("`encoding`")) {
                    columnIndex = 10;
                    break;
                }
                break;
            case -167099480:
                if (quotedName.equals("`language`")) {
                    columnIndex = 4;
                    break;
                }
                break;
            case -23237564:
                if (quotedName.equals("`description`")) {
                    columnIndex = 6;
                    break;
                }
                break;
            case 2964037:
                if (quotedName.equals("`id`")) {
                    columnIndex = 32;
                    break;
                }
                break;
            case 105680522:
                if (quotedName.equals("`storageId`")) {
                    columnIndex = 24;
                    break;
                }
                break;
            case 213584806:
                if (quotedName.equals("`lastAccess`")) {
                    columnIndex = 11;
                    break;
                }
                break;
            case 294349000:
                if (quotedName.equals("`coverUrl`")) {
                    columnIndex = 26;
                    break;
                }
                break;
            case 384878907:
                if (quotedName.equals("`parentId`")) {
                    columnIndex = 21;
                    break;
                }
                break;
            case 430414562:
                if (quotedName.equals("`readingStatus`")) {
                    columnIndex = 22;
                    break;
                }
                break;
            case 657632281:
                if (quotedName.equals("`extraAttributes`")) {
                    columnIndex = 18;
                    break;
                }
                break;
            case 661013221:
                if (quotedName.equals("`createdAt`")) {
                    columnIndex = 35;
                    break;
                }
                break;
            case 789665283:
                if (quotedName.equals("`rating`")) {
                    columnIndex = 15;
                    break;
                }
                break;
            case 824301028:
                if (quotedName.equals("`favorite`")) {
                    columnIndex = 14;
                    break;
                }
                break;
            case 1211213380:
                if (quotedName.equals("`publisher`")) {
                    columnIndex = 3;
                    break;
                }
                break;
            case 1350653549:
                if (quotedName.equals("`nativeAbsolutePath`")) {
                    columnIndex = 8;
                    break;
                }
                break;
            case 1412350699:
                if (quotedName.equals("`location`")) {
                    columnIndex = 7;
                    break;
                }
                break;
            case 1466429116:
                if (quotedName.equals("`digest`")) {
                    columnIndex = 30;
                    break;
                }
                break;
            case 1640886131:
                if (quotedName.equals("`progress`")) {
                    columnIndex = 13;
                    break;
                }
                break;
            case -1435724794:
                if (quotedName.equals("`type`")) {
                    columnIndex = 19;
                    break;
                }
                break;
            case 1712486379:
                if (quotedName.equals("`fetchSource`")) {
                    columnIndex = 25;
                    break;
                }
                break;
            case 1789830249:
                if (quotedName.equals("`series`")) {
                    columnIndex = 17;
                    break;
                }
                break;
            case 2063478375:
                if (quotedName.equals("`drmType`")) {
                    columnIndex = 31;
                    break;
                }
                break;
            case -1436447993:
                if (quotedName.equals("`tags`")) {
                    columnIndex = 16;
                    break;
                }
                break;
            case -1441983787:
                if (quotedName.equals("`name`")) {
                    columnIndex = 0;
                    break;
                }
                break;
            case -1572445848:
                if (quotedName.equals("`title`")) {
                    columnIndex = 1;
                    break;
                }
                break;
            case -1476613174:
                if (quotedName.equals("`ISBN`")) {
                    columnIndex = 5;
                    break;
                }
                break;
            case 2085668419:
                if (quotedName.equals("`encryptionType`")) {
                    columnIndex = 29;
                    break;
                }
                break;
            case -1568746860:
                if (quotedName.equals("`hashTag`")) {
                    columnIndex = 23;
                    break;
                }
                break;
            case -1277613718:
                if (quotedName.equals("`downloadInfo`")) {
                    columnIndex = 28;
                    break;
                }
                break;
            case -1004131278:
                if (quotedName.equals("`updatedAt`")) {
                    columnIndex = 36;
                    break;
                }
                break;
            case -1447856489:
                if (quotedName.equals("`guid`")) {
                    columnIndex = 33;
                    break;
                }
                break;
        }
        // Maps the index found above to the static field; the indices follow ALL_COLUMN_PROPERTIES
        // order.
        switch (columnIndex) {
            case 0:
                return name;
            case 1:
                return title;
            case 2:
                return authors;
            case 3:
                return publisher;
            case 4:
                return language;
            case 5:
                return ISBN;
            case 6:
                return description;
            case 7:
                return location;
            case 8:
                return nativeAbsolutePath;
            case 9:
                return size;
            case 10:
                return encoding;
            case 11:
                return lastAccess;
            case 12:
                return lastModified;
            case 13:
                return progress;
            case 14:
                return favorite;
            case 15:
                return rating;
            case 16:
                return tags;
            case 17:
                return series;
            case 18:
                return extraAttributes;
            case 19:
                return type;
            case 20:
                return cloudId;
            case 21:
                return parentId;
            case 22:
                return readingStatus;
            case 23:
                return hashTag;
            case 24:
                return storageId;
            case 25:
                return fetchSource;
            case 26:
                return coverUrl;
            case 27:
                return ordinal;
            case 28:
                return downloadInfo;
            case 29:
                return encryptionType;
            case 30:
                return digest;
            case 31:
                return drmType;
            case 32:
                return id;
            case 33:
                return guid;
            case 34:
                return idString;
            case 35:
                return createdAt;
            case 36:
                return updatedAt;
            default:
                // Reached for any name that is not one of the 37 columns, including a null-free
                // but misspelled or wrongly cased name.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final void updateAutoIncrement(Metadata model, Number id) {
        // Stores the id generated for a newly inserted row; longValue narrows whatever Number type
        // the caller passes.
        model.setId(id.longValue());
    }

    public final Number getAutoIncrementingId(Metadata model) {
        // Boxes the primitive id; an unsaved model is treated as having id 0, which exists() reads
        // as "not stored".
        return Long.valueOf(model.getId());
    }

    public final String getAutoIncrementingColumnName() {
        // Unquoted name of the AUTOINCREMENT column declared in getCreationQuery.
        return "id";
    }

    public final ModelSaver<Metadata> createSingleModelSaver() {
        // Saver variant for tables with an auto-increment key, paired with updateAutoIncrement and
        // getAutoIncrementingId above.
        return new AutoIncrementModelSaver();
    }

    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself rather than a copy, so callers must not modify
        // its elements.
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills the values for an insert. It leaves out id so SQLite assigns the key. Keys are
     * backtick-quoted column names in the same order as the insert query.
     */
    public final void bindToInsertValues(ContentValues values, Metadata model) {
        Long otherDbValue = null;
        values.put("`name`", model.getName());
        values.put("`title`", model.getTitle());
        values.put("`authors`", model.getAuthors());
        values.put("`publisher`", model.getPublisher());
        values.put("`language`", model.getLanguage());
        values.put("`ISBN`", model.getISBN());
        values.put("`description`", model.getDescription());
        values.put("`location`", model.getLocation());
        values.put("`nativeAbsolutePath`", model.getNativeAbsolutePath());
        // Primitive columns are boxed and are never null, so an unset size is written as 0 rather
        // than NULL.
        values.put("`size`", Long.valueOf(model.getSize()));
        values.put("`encoding`", model.getEncoding());
        // A null Date is stored as a null entry, which becomes SQL NULL; otherwise the converter
        // turns it into a Long.
        Long dbValue = model.getLastAccess() != null ? this.dateConverter.getDBValue(model.getLastAccess()) : null;
        values.put("`lastAccess`", dbValue);
        // No else branch is needed here because otherDbValue still holds its initial null.
        if (model.getLastModified() != null) {
            otherDbValue = this.dateConverter.getDBValue(model.getLastModified());
        }
        values.put("`lastModified`", otherDbValue);
        values.put("`progress`", model.getProgress());
        values.put("`favorite`", Integer.valueOf(model.getFavorite()));
        values.put("`rating`", Integer.valueOf(model.getRating()));
        values.put("`tags`", model.getTags());
        values.put("`series`", model.getSeries());
        values.put("`extraAttributes`", model.getExtraAttributes());
        values.put("`type`", model.getType());
        values.put("`cloudId`", model.getCloudId());
        values.put("`parentId`", model.getParentId());
        values.put("`readingStatus`", Integer.valueOf(model.getReadingStatus()));
        values.put("`hashTag`", model.getHashTag());
        values.put("`storageId`", model.getStorageId());
        values.put("`fetchSource`", Integer.valueOf(model.getFetchSource()));
        values.put("`coverUrl`", model.getCoverUrl());
        values.put("`ordinal`", Integer.valueOf(model.getOrdinal()));
        values.put("`downloadInfo`", model.getDownloadInfo());
        values.put("`encryptionType`", Integer.valueOf(model.getEncryptionType()));
        values.put("`digest`", model.getDigest());
        values.put("`drmType`", Integer.valueOf(model.getDrmType()));
        values.put("`guid`", model.getGuid());
        values.put("`idString`", model.getIdString());
        // dbValue is reused for createdAt. The ternary reassigns it in both cases, so the earlier
        // lastAccess value cannot leak through.
        dbValue = model.getCreatedAt() != null ? this.dateConverter.getDBValue(model.getCreatedAt()) : null;
        values.put("`createdAt`", dbValue);
        // The else branch is required: otherDbValue may still hold the lastModified value, and
        // without the reset a null updatedAt would be written as that date.
        if (model.getUpdatedAt() != null) {
            otherDbValue = this.dateConverter.getDBValue(model.getUpdatedAt());
        } else {
            otherDbValue = null;
        }
        values.put("`updatedAt`", otherDbValue);
    }

    /**
     * Same as the insert values plus the id, for writes that must carry the existing key. The id
     * is put first, then every other column is added by delegation.
     */
    public final void bindToContentValues(ContentValues values, Metadata model) {
        values.put("`id`", Long.valueOf(model.getId()));
        bindToInsertValues(values, model);
    }

    /**
     * Binds the 36 non-id columns at positions start+1 to start+36. With start 0 they fill the 36
     * placeholders of getInsertStatementQuery, from name at 1 to updatedAt at 36.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, Metadata model, int start) {
        Number updatedValue = null;
        statement.bindStringOrNull(start + 1, model.getName());
        statement.bindStringOrNull(start + 2, model.getTitle());
        statement.bindStringOrNull(start + 3, model.getAuthors());
        statement.bindStringOrNull(start + 4, model.getPublisher());
        statement.bindStringOrNull(start + 5, model.getLanguage());
        statement.bindStringOrNull(start + 6, model.getISBN());
        statement.bindStringOrNull(start + 7, model.getDescription());
        statement.bindStringOrNull(start + 8, model.getLocation());
        statement.bindStringOrNull(start + 9, model.getNativeAbsolutePath());
        // Primitive fields use bindLong directly, since they cannot be null; the int columns widen
        // to long.
        statement.bindLong(start + 10, model.getSize());
        statement.bindStringOrNull(start + 11, model.getEncoding());
        Number dbValue = model.getLastAccess() != null ? this.dateConverter.getDBValue(model.getLastAccess()) : null;
        statement.bindNumberOrNull(start + 12, dbValue);
        // The explicit else matters because dbValue still holds the lastAccess value bound at
        // start+12.
        if (model.getLastModified() != null) {
            dbValue = this.dateConverter.getDBValue(model.getLastModified());
        } else {
            dbValue = null;
        }
        statement.bindNumberOrNull(start + 13, dbValue);
        statement.bindStringOrNull(start + 14, model.getProgress());
        statement.bindLong(start + 15, model.getFavorite());
        statement.bindLong(start + 16, model.getRating());
        statement.bindStringOrNull(start + 17, model.getTags());
        statement.bindStringOrNull(start + 18, model.getSeries());
        statement.bindStringOrNull(start + 19, model.getExtraAttributes());
        statement.bindStringOrNull(start + 20, model.getType());
        statement.bindStringOrNull(start + 21, model.getCloudId());
        statement.bindStringOrNull(start + 22, model.getParentId());
        statement.bindLong(start + 23, model.getReadingStatus());
        statement.bindStringOrNull(start + 24, model.getHashTag());
        statement.bindStringOrNull(start + 25, model.getStorageId());
        statement.bindLong(start + 26, model.getFetchSource());
        statement.bindStringOrNull(start + 27, model.getCoverUrl());
        statement.bindLong(start + 28, model.getOrdinal());
        statement.bindStringOrNull(start + 29, model.getDownloadInfo());
        statement.bindLong(start + 30, model.getEncryptionType());
        statement.bindStringOrNull(start + 31, model.getDigest());
        statement.bindLong(start + 32, model.getDrmType());
        statement.bindStringOrNull(start + 33, model.getGuid());
        statement.bindStringOrNull(start + 34, model.getIdString());
        dbValue = model.getCreatedAt() != null ? this.dateConverter.getDBValue(model.getCreatedAt()) : null;
        statement.bindNumberOrNull(start + 35, dbValue);
        // A separate variable, starting at null, holds updatedAt, so a null date binds NULL
        // without needing an else branch.
        if (model.getUpdatedAt() != null) {
            updatedValue = this.dateConverter.getDBValue(model.getUpdatedAt());
        }
        statement.bindNumberOrNull(start + 36, updatedValue);
    }

    /**
     * Binds id at slot 1 and passes start 1 so the remaining columns shift up by one, for example
     * name to 2 and updatedAt to 37. This matches the 37-column order of
     * getCompiledStatementQuery.
     */
    public final void bindToStatement(DatabaseStatement statement, Metadata model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Binds the 37 SET slots in the update query's column order, then the WHERE key at 38. Unlike
     * the compiled insert, id sits at slot 33, between drmType and guid, so positions here are
     * written out instead of reusing bindToInsertStatement.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, Metadata model) {
        Number updatedValue = null;
        statement.bindStringOrNull(1, model.getName());
        statement.bindStringOrNull(2, model.getTitle());
        statement.bindStringOrNull(3, model.getAuthors());
        statement.bindStringOrNull(4, model.getPublisher());
        statement.bindStringOrNull(5, model.getLanguage());
        statement.bindStringOrNull(6, model.getISBN());
        statement.bindStringOrNull(7, model.getDescription());
        statement.bindStringOrNull(8, model.getLocation());
        statement.bindStringOrNull(9, model.getNativeAbsolutePath());
        statement.bindLong(10, model.getSize());
        statement.bindStringOrNull(11, model.getEncoding());
        // Date handling mirrors the insert path: convert when present, bind NULL otherwise, with
        // dbValue reset in the lastModified else branch.
        Number dbValue = model.getLastAccess() != null ? this.dateConverter.getDBValue(model.getLastAccess()) : null;
        statement.bindNumberOrNull(12, dbValue);
        if (model.getLastModified() != null) {
            dbValue = this.dateConverter.getDBValue(model.getLastModified());
        } else {
            dbValue = null;
        }
        statement.bindNumberOrNull(13, dbValue);
        statement.bindStringOrNull(14, model.getProgress());
        statement.bindLong(15, model.getFavorite());
        statement.bindLong(16, model.getRating());
        statement.bindStringOrNull(17, model.getTags());
        statement.bindStringOrNull(18, model.getSeries());
        statement.bindStringOrNull(19, model.getExtraAttributes());
        statement.bindStringOrNull(20, model.getType());
        statement.bindStringOrNull(21, model.getCloudId());
        statement.bindStringOrNull(22, model.getParentId());
        statement.bindLong(23, model.getReadingStatus());
        statement.bindStringOrNull(24, model.getHashTag());
        statement.bindStringOrNull(25, model.getStorageId());
        statement.bindLong(26, model.getFetchSource());
        statement.bindStringOrNull(27, model.getCoverUrl());
        statement.bindLong(28, model.getOrdinal());
        statement.bindStringOrNull(29, model.getDownloadInfo());
        statement.bindLong(30, model.getEncryptionType());
        statement.bindStringOrNull(31, model.getDigest());
        statement.bindLong(32, model.getDrmType());
        // Rewrites the id column with the model's current id, so the key itself stays unchanged by
        // the update.
        statement.bindLong(33, model.getId());
        statement.bindStringOrNull(34, model.getGuid());
        statement.bindStringOrNull(35, model.getIdString());
        dbValue = model.getCreatedAt() != null ? this.dateConverter.getDBValue(model.getCreatedAt()) : null;
        statement.bindNumberOrNull(36, dbValue);
        if (model.getUpdatedAt() != null) {
            updatedValue = this.dateConverter.getDBValue(model.getUpdatedAt());
        }
        statement.bindNumberOrNull(37, updatedValue);
        // The WHERE `id`=? slot, which picks the row to update; it must equal slot 33 for the key
        // to stay the same.
        statement.bindLong(38, model.getId());
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, Metadata model) {
        // The only placeholder in the delete query is the primary key.
        statement.bindLong(1, model.getId());
    }

    public final String getInsertStatementQuery() {
        // Omits id so SQLite assigns it; the 36 placeholders line up with bindToInsertStatement
        // called with start 0.
        return "INSERT INTO `Metadata`(`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`readingStatus`,`hashTag`,`storageId`,`fetchSource`,`coverUrl`,`ordinal`,`downloadInfo`,`encryptionType`,`digest`,`drmType`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getCompiledStatementQuery() {
        // Lists all 37 columns, with id first to match the bind positions of bindToStatement.
        return "INSERT INTO `Metadata`(`id`,`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`readingStatus`,`hashTag`,`storageId`,`fetchSource`,`coverUrl`,`ordinal`,`downloadInfo`,`encryptionType`,`digest`,`drmType`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public final String getUpdateStatementQuery() {
        // The SET list includes id, which is why the update binding needs 38 values: 37 columns
        // plus the WHERE key.
        return "UPDATE `Metadata` SET `name`=?,`title`=?,`authors`=?,`publisher`=?,`language`=?,`ISBN`=?,`description`=?,`location`=?,`nativeAbsolutePath`=?,`size`=?,`encoding`=?,`lastAccess`=?,`lastModified`=?,`progress`=?,`favorite`=?,`rating`=?,`tags`=?,`series`=?,`extraAttributes`=?,`type`=?,`cloudId`=?,`parentId`=?,`readingStatus`=?,`hashTag`=?,`storageId`=?,`fetchSource`=?,`coverUrl`=?,`ordinal`=?,`downloadInfo`=?,`encryptionType`=?,`digest`=?,`drmType`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Metadata` WHERE `id`=?";
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated calls harmless. Date columns are INTEGER because the
        // converter stores them as Long values, and id is the only key column.
        return "CREATE TABLE IF NOT EXISTS `Metadata`(`name` TEXT, `title` TEXT, `authors` TEXT, `publisher` TEXT, `language` TEXT, `ISBN` TEXT, `description` TEXT, `location` TEXT, `nativeAbsolutePath` TEXT, `size` INTEGER, `encoding` TEXT, `lastAccess` INTEGER, `lastModified` INTEGER, `progress` TEXT, `favorite` INTEGER, `rating` INTEGER, `tags` TEXT, `series` TEXT, `extraAttributes` TEXT, `type` TEXT, `cloudId` TEXT, `parentId` TEXT, `readingStatus` INTEGER, `hashTag` TEXT, `storageId` TEXT, `fetchSource` INTEGER, `coverUrl` TEXT, `ordinal` INTEGER, `downloadInfo` TEXT, `encryptionType` INTEGER, `digest` TEXT, `drmType` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
    }

    /**
     * Reads by column name rather than by position, so a cursor with a partial projection still
     * loads. Columns it lacks fall back to the cursor's defaults for plain fields, or to a
     * converted null for dates.
     */
    public final void loadFromCursor(FlowCursor cursor, Metadata model) {
        int index;
        model.setName(cursor.getStringOrDefault("name"));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setAuthors(cursor.getStringOrDefault("authors"));
        model.setPublisher(cursor.getStringOrDefault("publisher"));
        model.setLanguage(cursor.getStringOrDefault("language"));
        model.setISBN(cursor.getStringOrDefault("ISBN"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setLocation(cursor.getStringOrDefault("location"));
        model.setNativeAbsolutePath(cursor.getStringOrDefault("nativeAbsolutePath"));
        model.setSize(cursor.getLongOrDefault("size"));
        model.setEncoding(cursor.getStringOrDefault("encoding"));
        // getColumnIndex returns -1 when the cursor lacks the column. Checking that before isNull
        // avoids reading an invalid index, and both cases hand null to the converter.
        index = cursor.getColumnIndex("lastAccess");
        if (index == -1 || cursor.isNull(index)) {
            model.setLastAccess(this.dateConverter.getModelValue(null));
        } else {
            model.setLastAccess(this.dateConverter.getModelValue(cursor.getLong(index)));
        }
        // Same absent-or-NULL check for lastModified, with a fresh index lookup, since each date
        // column sits at its own position.
        index = cursor.getColumnIndex("lastModified");
        if (index == -1 || cursor.isNull(index)) {
            model.setLastModified(this.dateConverter.getModelValue(null));
        } else {
            model.setLastModified(this.dateConverter.getModelValue(cursor.getLong(index)));
        }
        model.setProgress(cursor.getStringOrDefault("progress"));
        model.setFavorite(cursor.getIntOrDefault("favorite"));
        model.setRating(cursor.getIntOrDefault("rating"));
        model.setTags(cursor.getStringOrDefault("tags"));
        model.setSeries(cursor.getStringOrDefault("series"));
        model.setExtraAttributes(cursor.getStringOrDefault("extraAttributes"));
        model.setType(cursor.getStringOrDefault("type"));
        model.setCloudId(cursor.getStringOrDefault("cloudId"));
        model.setParentId(cursor.getStringOrDefault("parentId"));
        model.setReadingStatus(cursor.getIntOrDefault("readingStatus"));
        model.setHashTag(cursor.getStringOrDefault("hashTag"));
        model.setStorageId(cursor.getStringOrDefault("storageId"));
        model.setFetchSource(cursor.getIntOrDefault("fetchSource"));
        model.setCoverUrl(cursor.getStringOrDefault("coverUrl"));
        model.setOrdinal(cursor.getIntOrDefault("ordinal"));
        model.setDownloadInfo(cursor.getStringOrDefault("downloadInfo"));
        model.setEncryptionType(cursor.getIntOrDefault("encryptionType"));
        model.setDigest(cursor.getStringOrDefault("digest"));
        model.setDrmType(cursor.getIntOrDefault("drmType"));
        // Loads the key along with the other columns, so the model can be updated or deleted by id
        // afterwards.
        model.setId(cursor.getLongOrDefault("id"));
        model.setGuid(cursor.getStringOrDefault("guid"));
        model.setIdString(cursor.getStringOrDefault("idString"));
        // createdAt and updatedAt follow the same absent-or-NULL pattern as the two access dates
        // above.
        index = cursor.getColumnIndex("createdAt");
        if (index == -1 || cursor.isNull(index)) {
            model.setCreatedAt(this.dateConverter.getModelValue(null));
        } else {
            model.setCreatedAt(this.dateConverter.getModelValue(cursor.getLong(index)));
        }
        index = cursor.getColumnIndex("updatedAt");
        if (index == -1 || cursor.isNull(index)) {
            model.setUpdatedAt(this.dateConverter.getModelValue(null));
        } else {
            model.setUpdatedAt(this.dateConverter.getModelValue(cursor.getLong(index)));
        }
    }

    public final boolean exists(Metadata model, DatabaseWrapper wrapper) {
        // The id check short-circuits, so a model with id 0 or below returns false without running
        // a query. Otherwise it counts rows matching the primary key clause.
        return model.getId() > 0 && SQLite.selectCountOf(new IProperty[0]).from(Metadata.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Builds the condition `id` = model id; exists() uses it, and any caller that needs to target
     * this model's row can do the same.
     */
    public final OperatorGroup getPrimaryConditionClause(Metadata model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    /**
     * Same lookup as the top-level getter classes. It casts the adapter registered for modelClass,
     * so it works only when that adapter is a Metadata_Table.
     */
    static final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Metadata_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
    }

    /**
     * Converter source for the updatedAt property, resolved the same way at the time of the call.
     */
    static final class UpdatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
        public TypeConverter getTypeConverter(Class<?> modelClass) {
            return ((Metadata_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
        }
    }
}
