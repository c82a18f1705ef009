/*
 * Maps the CloudMetadata model to the `CloudMetadata` SQLite table for DBFlow. Static column
 * properties name each column for query building, and the adapter methods turn a model into
 * ContentValues or bound statement arguments and back from a cursor row. Columns are declared in
 * one fixed order, with the auto-increment id placed after drmType. Every SQL string, bind method
 * and cursor read follows that order, so a new column must be added to each of them at matching
 * positions. Date fields are stored as Long through one DateConverter, which the constructor takes
 * from the database holder and the converter getters later read back from the registered adapter
 * instance.
 */
package com.vallezo.android.sdk.data.model.v2;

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

public final class CloudMetadata_Table extends ModelAdapter<CloudMetadata> {
  /**
   * Each Property names one column for typed query clauses, and its generic type matches how that
   * column is bound and read below.
   */
  public static final Property<String> name = new Property<String>(CloudMetadata.class, "name");

  public static final Property<String> title = new Property<String>(CloudMetadata.class, "title");

  public static final Property<String> authors = new Property<String>(CloudMetadata.class, "authors");

  public static final Property<String> publisher = new Property<String>(CloudMetadata.class, "publisher");

  public static final Property<String> language = new Property<String>(CloudMetadata.class, "language");

  public static final Property<String> ISBN = new Property<String>(CloudMetadata.class, "ISBN");

  public static final Property<String> description = new Property<String>(CloudMetadata.class, "description");

  public static final Property<String> location = new Property<String>(CloudMetadata.class, "location");

  public static final Property<String> nativeAbsolutePath = new Property<String>(CloudMetadata.class, "nativeAbsolutePath");

  public static final Property<Long> size = new Property<Long>(CloudMetadata.class, "size");

  public static final Property<String> encoding = new Property<String>(CloudMetadata.class, "encoding");

  /**
   * Date columns use TypeConvertedProperty so that Date values in queries pass through the
   * converter to the stored Long. The converter comes through a getter object because these static
   * fields are built before any adapter instance exists, and so before dateConverter is set.
   */
  public static final TypeConvertedProperty<Long, Date> lastAccess = new TypeConvertedProperty<Long, Date>(CloudMetadata.class, "lastAccess", true, new LastAccessConverterGetter());

  public static final TypeConvertedProperty<Long, Date> lastModified = new TypeConvertedProperty<Long, Date>(CloudMetadata.class, "lastModified", true, new LastModifiedConverterGetter());

  public static final Property<String> progress = new Property<String>(CloudMetadata.class, "progress");

  public static final Property<Integer> favorite = new Property<Integer>(CloudMetadata.class, "favorite");

  public static final Property<Integer> rating = new Property<Integer>(CloudMetadata.class, "rating");

  public static final Property<String> tags = new Property<String>(CloudMetadata.class, "tags");

  public static final Property<String> series = new Property<String>(CloudMetadata.class, "series");

  public static final Property<String> extraAttributes = new Property<String>(CloudMetadata.class, "extraAttributes");

  public static final Property<String> type = new Property<String>(CloudMetadata.class, "type");

  public static final Property<String> cloudId = new Property<String>(CloudMetadata.class, "cloudId");

  public static final Property<String> parentId = new Property<String>(CloudMetadata.class, "parentId");

  public static final Property<Integer> readingStatus = new Property<Integer>(CloudMetadata.class, "readingStatus");

  public static final Property<String> hashTag = new Property<String>(CloudMetadata.class, "hashTag");

  public static final Property<String> storageId = new Property<String>(CloudMetadata.class, "storageId");

  public static final Property<Integer> fetchSource = new Property<Integer>(CloudMetadata.class, "fetchSource");

  public static final Property<String> coverUrl = new Property<String>(CloudMetadata.class, "coverUrl");

  public static final Property<Integer> ordinal = new Property<Integer>(CloudMetadata.class, "ordinal");

  public static final Property<String> downloadInfo = new Property<String>(CloudMetadata.class, "downloadInfo");

  public static final Property<Integer> encryptionType = new Property<Integer>(CloudMetadata.class, "encryptionType");

  public static final Property<String> digest = new Property<String>(CloudMetadata.class, "digest");

  public static final Property<Integer> drmType = new Property<Integer>(CloudMetadata.class, "drmType");

  /**
   * Primary key assigned by SQLite AUTOINCREMENT. exists(), getPrimaryConditionClause and the
   * update and delete WHERE clauses all key on it.
   */
  public static final Property<Long> id = new Property<Long>(CloudMetadata.class, "id");

  public static final Property<String> guid = new Property<String>(CloudMetadata.class, "guid");

  public static final Property<String> idString = new Property<String>(CloudMetadata.class, "idString");

  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(CloudMetadata.class, "createdAt", true, new CreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(CloudMetadata.class, "updatedAt", true, new UpdatedAtConverterGetter());

  /**
   * Lists the column properties in the same order as the creation query's columns, with id between
   * drmType and guid rather than first. getAllColumnProperties returns this array unchanged.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, title, authors, publisher, language, ISBN, description, location,
      nativeAbsolutePath, size, encoding, lastAccess, lastModified, progress, favorite, rating, tags, series,
      extraAttributes, type, cloudId, parentId, readingStatus, hashTag, storageId, fetchSource, coverUrl,
      ordinal, downloadInfo, encryptionType, digest, drmType, id, guid, idString, createdAt, updatedAt};

  /**
   * One converter shared by all four date columns. It is set once in the constructor and left
   * package-private so the converter getter classes can read it from the registered adapter.
   */
  final DateConverter dateConverter;

  public CloudMetadata_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder hands back whatever converter is registered for Date. The cast throws
    // ClassCastException at adapter construction if that converter is not a DateConverter.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CloudMetadata> getModelClass() {
    return CloudMetadata.class;
  }

  @Override
  public final String getTableName() {
    // Already quoted with backticks, the same way the table name appears in every SQL string
    // below.
    return "`CloudMetadata`";
  }

  @Override
  public final CloudMetadata newInstance() {
    return new CloudMetadata();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted one alone, so both
    // "title" and "`title`" reach the `title` case. Matching is case-sensitive, so "Title" falls
    // through to the default.
    final String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`name`": {
        return name;
      }
      case "`title`": {
        return title;
      }
      case "`authors`": {
        return authors;
      }
      case "`publisher`": {
        return publisher;
      }
      case "`language`": {
        return language;
      }
      case "`ISBN`": {
        return ISBN;
      }
      case "`description`": {
        return description;
      }
      case "`location`": {
        return location;
      }
      case "`nativeAbsolutePath`": {
        return nativeAbsolutePath;
      }
      case "`size`": {
        return size;
      }
      case "`encoding`": {
        return encoding;
      }
      case "`lastAccess`": {
        return lastAccess;
      }
      case "`lastModified`": {
        return lastModified;
      }
      case "`progress`": {
        return progress;
      }
      case "`favorite`": {
        return favorite;
      }
      case "`rating`": {
        return rating;
      }
      case "`tags`": {
        return tags;
      }
      case "`series`": {
        return series;
      }
      case "`extraAttributes`": {
        return extraAttributes;
      }
      case "`type`": {
        return type;
      }
      case "`cloudId`": {
        return cloudId;
      }
      case "`parentId`": {
        return parentId;
      }
      case "`readingStatus`": {
        return readingStatus;
      }
      case "`hashTag`": {
        return hashTag;
      }
      case "`storageId`": {
        return storageId;
      }
      case "`fetchSource`": {
        return fetchSource;
      }
      case "`coverUrl`": {
        return coverUrl;
      }
      case "`ordinal`": {
        return ordinal;
      }
      case "`downloadInfo`": {
        return downloadInfo;
      }
      case "`encryptionType`": {
        return encryptionType;
      }
      case "`digest`": {
        return digest;
      }
      case "`drmType`": {
        return drmType;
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
        // Any name that is not one of this table's columns, after quoting, ends here instead of
        // returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(CloudMetadata model, Number id) {
    // Receives the row id generated by an insert. longValue narrows any Number, so an Integer or a
    // Long both work.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CloudMetadata model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This is the bare column name, unlike the backtick-quoted names elsewhere. It must name the
    // same column that getCreationQuery declares as INTEGER PRIMARY KEY AUTOINCREMENT.
    return "id";
  }

  @Override
  public final ModelSaver<CloudMetadata> createSingleModelSaver() {
    // The auto-increment saver fits the AUTOINCREMENT id. It works with getAutoIncrementingId and
    // updateAutoIncrement to put the generated key back into the model after an insert.
    return new AutoIncrementModelSaver<CloudMetadata>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CloudMetadata model) {
    // id is absent from these values, so an insert built from them lets SQLite assign the key.
    // bindToContentValues adds id when the full row is needed.
    values.put("`name`", model.getName());
    values.put("`title`", model.getTitle());
    values.put("`authors`", model.getAuthors());
    values.put("`publisher`", model.getPublisher());
    values.put("`language`", model.getLanguage());
    values.put("`ISBN`", model.getISBN());
    values.put("`description`", model.getDescription());
    values.put("`location`", model.getLocation());
    values.put("`nativeAbsolutePath`", model.getNativeAbsolutePath());
    values.put("`size`", model.getSize());
    values.put("`encoding`", model.getEncoding());
    // A null date stays null in the column instead of going through the converter, and a set date
    // is stored as the converter's Long value. The same pattern repeats for the other three date
    // columns.
    Long refLastAccess = null;
    if (model.getLastAccess() != null) {
      refLastAccess = dateConverter.getDBValue(model.getLastAccess());
    }
    values.put("`lastAccess`", refLastAccess);
    Long refLastModified = null;
    if (model.getLastModified() != null) {
      refLastModified = dateConverter.getDBValue(model.getLastModified());
    }
    values.put("`lastModified`", refLastModified);
    values.put("`progress`", model.getProgress());
    values.put("`favorite`", model.getFavorite());
    values.put("`rating`", model.getRating());
    values.put("`tags`", model.getTags());
    values.put("`series`", model.getSeries());
    values.put("`extraAttributes`", model.getExtraAttributes());
    values.put("`type`", model.getType());
    values.put("`cloudId`", model.getCloudId());
    values.put("`parentId`", model.getParentId());
    values.put("`readingStatus`", model.getReadingStatus());
    values.put("`hashTag`", model.getHashTag());
    values.put("`storageId`", model.getStorageId());
    values.put("`fetchSource`", model.getFetchSource());
    values.put("`coverUrl`", model.getCoverUrl());
    values.put("`ordinal`", model.getOrdinal());
    values.put("`downloadInfo`", model.getDownloadInfo());
    values.put("`encryptionType`", model.getEncryptionType());
    values.put("`digest`", model.getDigest());
    values.put("`drmType`", model.getDrmType());
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    values.put("`createdAt`", refCreatedAt);
    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    values.put("`updatedAt`", refUpdatedAt);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CloudMetadata model) {
    // Puts id first and then reuses the insert values, which gives every column including the key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CloudMetadata model,
      int start) {
    // Positions are offset by start. With start 0 the fields fill placeholders 1 to 36 of
    // getInsertStatementQuery. With start 1, from bindToStatement, they fill 2 to 37 of
    // getCompiledStatementQuery, after the id. bindStringOrNull turns a null string into SQL NULL.
    statement.bindStringOrNull(start + 1, model.getName());
    statement.bindStringOrNull(start + 2, model.getTitle());
    statement.bindStringOrNull(start + 3, model.getAuthors());
    statement.bindStringOrNull(start + 4, model.getPublisher());
    statement.bindStringOrNull(start + 5, model.getLanguage());
    statement.bindStringOrNull(start + 6, model.getISBN());
    statement.bindStringOrNull(start + 7, model.getDescription());
    statement.bindStringOrNull(start + 8, model.getLocation());
    statement.bindStringOrNull(start + 9, model.getNativeAbsolutePath());
    // Numeric fields go through bindLong, so they are always written as a number and never as
    // NULL. Int fields such as favorite widen to long.
    statement.bindLong(start + 10, model.getSize());
    statement.bindStringOrNull(start + 11, model.getEncoding());
    Long refLastAccess = null;
    if (model.getLastAccess() != null) {
      refLastAccess = dateConverter.getDBValue(model.getLastAccess());
    }
    // bindNumberOrNull writes NULL for an unset date, matching the null handling in
    // bindToInsertValues.
    statement.bindNumberOrNull(start + 12, refLastAccess);
    Long refLastModified = null;
    if (model.getLastModified() != null) {
      refLastModified = dateConverter.getDBValue(model.getLastModified());
    }
    statement.bindNumberOrNull(start + 13, refLastModified);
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
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    statement.bindNumberOrNull(start + 35, refCreatedAt);
    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    statement.bindNumberOrNull(start + 36, refUpdatedAt);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CloudMetadata model) {
    // id takes placeholder 1 of the compiled insert, so the remaining fields are bound with start
    // 1 and land on 2 through 37.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CloudMetadata model) {
    // Positions follow the SET list of getUpdateStatementQuery, in which id comes after drmType.
    // Fields 1 to 32 keep the insert order, then id is 33, guid 34, idString 35, the two dates 36
    // and 37, and 38 is the WHERE id. Reordering the SET list without renumbering here would write
    // values into the wrong columns.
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
    Long refLastAccess = null;
    if (model.getLastAccess() != null) {
      refLastAccess = dateConverter.getDBValue(model.getLastAccess());
    }
    statement.bindNumberOrNull(12, refLastAccess);
    Long refLastModified = null;
    if (model.getLastModified() != null) {
      refLastModified = dateConverter.getDBValue(model.getLastModified());
    }
    statement.bindNumberOrNull(13, refLastModified);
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
    statement.bindLong(33, model.getId());
    statement.bindStringOrNull(34, model.getGuid());
    statement.bindStringOrNull(35, model.getIdString());
    Long refCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    statement.bindNumberOrNull(36, refCreatedAt);
    Long refUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    statement.bindNumberOrNull(37, refUpdatedAt);
    // Binds WHERE `id`=?, so only the row whose key equals the model's id is updated. The SET list
    // also rewrites id with that same value.
    statement.bindLong(38, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CloudMetadata model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has 36 placeholders, one per column except id, in the order that bindToInsertStatement uses
    // with start 0.
    return "INSERT INTO `CloudMetadata`(`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`readingStatus`,`hashTag`,`storageId`,`fetchSource`,`coverUrl`,`ordinal`,`downloadInfo`,`encryptionType`,`digest`,`drmType`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Matches the insert query but adds id as the first column, for 37 placeholders filled by
    // bindToStatement.
    return "INSERT INTO `CloudMetadata`(`id`,`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`readingStatus`,`hashTag`,`storageId`,`fetchSource`,`coverUrl`,`ordinal`,`downloadInfo`,`encryptionType`,`digest`,`drmType`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CloudMetadata` SET `name`=?,`title`=?,`authors`=?,`publisher`=?,`language`=?,`ISBN`=?,`description`=?,`location`=?,`nativeAbsolutePath`=?,`size`=?,`encoding`=?,`lastAccess`=?,`lastModified`=?,`progress`=?,`favorite`=?,`rating`=?,`tags`=?,`series`=?,`extraAttributes`=?,`type`=?,`cloudId`=?,`parentId`=?,`readingStatus`=?,`hashTag`=?,`storageId`=?,`fetchSource`=?,`coverUrl`=?,`ordinal`=?,`downloadInfo`=?,`encryptionType`=?,`digest`=?,`drmType`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CloudMetadata` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Only id carries a constraint, so every other column accepts NULL, and dates are stored as
    // INTEGER. Because of IF NOT EXISTS, a table that already exists is left as it is, so adding a
    // column here alone does not change an existing table.
    return "CREATE TABLE IF NOT EXISTS `CloudMetadata`(`name` TEXT, `title` TEXT, `authors` TEXT, `publisher` TEXT, `language` TEXT, `ISBN` TEXT, `description` TEXT, `location` TEXT, `nativeAbsolutePath` TEXT, `size` INTEGER, `encoding` TEXT, `lastAccess` INTEGER, `lastModified` INTEGER, `progress` TEXT, `favorite` INTEGER, `rating` INTEGER, `tags` TEXT, `series` TEXT, `extraAttributes` TEXT, `type` TEXT, `cloudId` TEXT, `parentId` TEXT, `readingStatus` INTEGER, `hashTag` TEXT, `storageId` TEXT, `fetchSource` INTEGER, `coverUrl` TEXT, `ordinal` INTEGER, `downloadInfo` TEXT, `encryptionType` INTEGER, `digest` TEXT, `drmType` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CloudMetadata model) {
    // The OrDefault reads look each column up by name. A cursor that selects only some columns
    // still loads, and each missing or NULL column takes the cursor's default value.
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
    // Dates check the column index by hand. An index of -1 means the cursor has no such column. In
    // that case, or when the value is SQL NULL, null is passed to the converter instead of a value
    // read with getLong.
    int index_lastAccess = cursor.getColumnIndex("lastAccess");
    if(index_lastAccess != -1 && !cursor.isNull(index_lastAccess)) {
      model.setLastAccess(dateConverter.getModelValue(cursor.getLong(index_lastAccess)));
    } else {
      model.setLastAccess(dateConverter.getModelValue(null));
    }
    int index_lastModified = cursor.getColumnIndex("lastModified");
    if(index_lastModified != -1 && !cursor.isNull(index_lastModified)) {
      model.setLastModified(dateConverter.getModelValue(cursor.getLong(index_lastModified)));
    } else {
      model.setLastModified(dateConverter.getModelValue(null));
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
    // id is read like the other columns, so a row loaded without the id column leaves the model
    // with the cursor's default id instead of its real key.
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(CloudMetadata model, DatabaseWrapper wrapper) {
    // The id > 0 check runs before any query, so a model whose id is 0 or negative is reported
    // absent without touching the database. Otherwise a COUNT filtered by the primary-key clause
    // decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(CloudMetadata.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CloudMetadata model) {
    // Builds the condition `id` = the model's id, which identifies one row by its key; exists()
    // uses it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /** Supplies the date converter of the registered CloudMetadata adapter. */
  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    CreatedAtConverterGetter() {
    }

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The adapter is looked up at call time, not when this getter is built, because the static
      // createdAt property creates the getter before any adapter instance has set dateConverter.
      // The cast needs the adapter registered for modelClass to be a CloudMetadata_Table.
      CloudMetadata_Table adapter = (CloudMetadata_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.dateConverter;
    }
  }

  /** Supplies the date converter of the registered CloudMetadata adapter. */
  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    UpdatedAtConverterGetter() {
    }

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // Same deferred adapter lookup as the createdAt getter, here serving the updatedAt property.
      CloudMetadata_Table adapter = (CloudMetadata_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.dateConverter;
    }
  }
}
