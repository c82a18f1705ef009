/*
 * Maps CloudMetadata objects to and from rows of the CloudMetadata SQLite table for DBFlow's
 * ModelAdapter machinery. It writes model fields into ContentValues or into positional statement
 * parameters, reads them back from a Cursor, and supplies the table's CREATE and INSERT SQL. The
 * bind methods and the INSERT strings share one fixed column order, so each field's parameter
 * index depends on its position in that list plus the start offset passed in. The id column is the
 * auto-increment key: plain inserts leave it out and set it back through updateAutoIncrement,
 * while the compiled insert and bindToContentValues include it first. Four Date fields pass
 * through one shared DateConverter to and from Long column values.
 */
package com.vallezo.android.sdk.data.model.v2;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * Holds no per-row state; the only field is the converter, so one adapter instance serves every
 * CloudMetadata row.
 */
public final class CloudMetadata_Adapter extends ModelAdapter<CloudMetadata> {
  /**
   * Shared by the bind and load methods to convert lastAccess, lastModified, createdAt and
   * updatedAt between Date and Long.
   */
  private final DateConverter dateConverter;

  public CloudMetadata_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter registered for Date is cast to DateConverter, so a converter of any
    // other class there would throw ClassCastException when the adapter is constructed.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<CloudMetadata> getModelClass() {
    return CloudMetadata.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted the same way as the table name inside the SQL strings below.
    return "`CloudMetadata`";
  }

  @Override
  public final void updateAutoIncrement(CloudMetadata model, Number id) {
    // Writes a generated key back into the model; longValue() accepts whichever Number subtype
    // arrives.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CloudMetadata model) {
    // exists() treats an id at or below 0 as not yet stored.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the `id` column declared PRIMARY KEY AUTOINCREMENT in getCreationQuery and the
    // name looked up in loadFromCursor.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CloudMetadata_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CloudMetadata model) {
    if (model.getName() != null) {
      values.put(CloudMetadata_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(CloudMetadata_Table.name.getCursorKey());
    }
    if (model.getTitle() != null) {
      values.put(CloudMetadata_Table.title.getCursorKey(), model.getTitle());
    } else {
      values.putNull(CloudMetadata_Table.title.getCursorKey());
    }
    if (model.getAuthors() != null) {
      values.put(CloudMetadata_Table.authors.getCursorKey(), model.getAuthors());
    } else {
      values.putNull(CloudMetadata_Table.authors.getCursorKey());
    }
    if (model.getPublisher() != null) {
      values.put(CloudMetadata_Table.publisher.getCursorKey(), model.getPublisher());
    } else {
      values.putNull(CloudMetadata_Table.publisher.getCursorKey());
    }
    if (model.getLanguage() != null) {
      values.put(CloudMetadata_Table.language.getCursorKey(), model.getLanguage());
    } else {
      values.putNull(CloudMetadata_Table.language.getCursorKey());
    }
    if (model.getISBN() != null) {
      values.put(CloudMetadata_Table.ISBN.getCursorKey(), model.getISBN());
    } else {
      values.putNull(CloudMetadata_Table.ISBN.getCursorKey());
    }
    if (model.getDescription() != null) {
      values.put(CloudMetadata_Table.description.getCursorKey(), model.getDescription());
    } else {
      values.putNull(CloudMetadata_Table.description.getCursorKey());
    }
    if (model.getLocation() != null) {
      values.put(CloudMetadata_Table.location.getCursorKey(), model.getLocation());
    } else {
      values.putNull(CloudMetadata_Table.location.getCursorKey());
    }
    if (model.getNativeAbsolutePath() != null) {
      values.put(CloudMetadata_Table.nativeAbsolutePath.getCursorKey(), model.getNativeAbsolutePath());
    } else {
      values.putNull(CloudMetadata_Table.nativeAbsolutePath.getCursorKey());
    }
    // No null branch for size; loadFromCursor maps a NULL or missing size back to 0, so a stored 0
    // and a NULL look the same after a round trip.
    values.put(CloudMetadata_Table.size.getCursorKey(), model.getSize());
    if (model.getEncoding() != null) {
      values.put(CloudMetadata_Table.encoding.getCursorKey(), model.getEncoding());
    } else {
      values.putNull(CloudMetadata_Table.encoding.getCursorKey());
    }
    // The Date is converted before storing; the local stays null when the field is null, which
    // sends the column to putNull below. A non-null lastAccess becomes the Long from getDBValue
    // and lands in an INTEGER column.
    Long refdateConverterlastAccess = null;
    if (model.getLastAccess() != null) {
      refdateConverterlastAccess = dateConverter.getDBValue(model.getLastAccess());
    }
    // Tests the converted value rather than the Date, so a converter that returned null for a
    // non-null Date would also store NULL.
    if (refdateConverterlastAccess != null) {
      values.put(CloudMetadata_Table.lastAccess.getCursorKey(), refdateConverterlastAccess);
    } else {
      values.putNull(CloudMetadata_Table.lastAccess.getCursorKey());
    }
    Long refdateConverterlastModified = null;
    if (model.getLastModified() != null) {
      refdateConverterlastModified = dateConverter.getDBValue(model.getLastModified());
    }
    if (refdateConverterlastModified != null) {
      values.put(CloudMetadata_Table.lastModified.getCursorKey(), refdateConverterlastModified);
    } else {
      values.putNull(CloudMetadata_Table.lastModified.getCursorKey());
    }
    if (model.getProgress() != null) {
      values.put(CloudMetadata_Table.progress.getCursorKey(), model.getProgress());
    } else {
      values.putNull(CloudMetadata_Table.progress.getCursorKey());
    }
    // favorite and rating go into INTEGER columns and are read back with getInt.
    values.put(CloudMetadata_Table.favorite.getCursorKey(), model.getFavorite());
    values.put(CloudMetadata_Table.rating.getCursorKey(), model.getRating());
    if (model.getTags() != null) {
      values.put(CloudMetadata_Table.tags.getCursorKey(), model.getTags());
    } else {
      values.putNull(CloudMetadata_Table.tags.getCursorKey());
    }
    if (model.getSeries() != null) {
      values.put(CloudMetadata_Table.series.getCursorKey(), model.getSeries());
    } else {
      values.putNull(CloudMetadata_Table.series.getCursorKey());
    }
    if (model.getExtraAttributes() != null) {
      values.put(CloudMetadata_Table.extraAttributes.getCursorKey(), model.getExtraAttributes());
    } else {
      values.putNull(CloudMetadata_Table.extraAttributes.getCursorKey());
    }
    if (model.getType() != null) {
      values.put(CloudMetadata_Table.type.getCursorKey(), model.getType());
    } else {
      values.putNull(CloudMetadata_Table.type.getCursorKey());
    }
    if (model.getCloudId() != null) {
      values.put(CloudMetadata_Table.cloudId.getCursorKey(), model.getCloudId());
    } else {
      values.putNull(CloudMetadata_Table.cloudId.getCursorKey());
    }
    if (model.getParentId() != null) {
      values.put(CloudMetadata_Table.parentId.getCursorKey(), model.getParentId());
    } else {
      values.putNull(CloudMetadata_Table.parentId.getCursorKey());
    }
    values.put(CloudMetadata_Table.readingStatus.getCursorKey(), model.getReadingStatus());
    if (model.getHashTag() != null) {
      values.put(CloudMetadata_Table.hashTag.getCursorKey(), model.getHashTag());
    } else {
      values.putNull(CloudMetadata_Table.hashTag.getCursorKey());
    }
    if (model.getStorageId() != null) {
      values.put(CloudMetadata_Table.storageId.getCursorKey(), model.getStorageId());
    } else {
      values.putNull(CloudMetadata_Table.storageId.getCursorKey());
    }
    // Like readingStatus above, fetchSource is written unconditionally and reads back as 0 when
    // NULL.
    values.put(CloudMetadata_Table.fetchSource.getCursorKey(), model.getFetchSource());
    if (model.getCoverUrl() != null) {
      values.put(CloudMetadata_Table.coverUrl.getCursorKey(), model.getCoverUrl());
    } else {
      values.putNull(CloudMetadata_Table.coverUrl.getCursorKey());
    }
    if (model.getGuid() != null) {
      values.put(CloudMetadata_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(CloudMetadata_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(CloudMetadata_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(CloudMetadata_Table.idString.getCursorKey());
    }
    // createdAt and updatedAt follow the same convert-then-null-check pattern as lastAccess.
    Long refdateConverterCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refdateConverterCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refdateConverterCreatedAt != null) {
      values.put(CloudMetadata_Table.createdAt.getCursorKey(), refdateConverterCreatedAt);
    } else {
      values.putNull(CloudMetadata_Table.createdAt.getCursorKey());
    }
    Long refdateConverterUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refdateConverterUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refdateConverterUpdatedAt != null) {
      values.put(CloudMetadata_Table.updatedAt.getCursorKey(), refdateConverterUpdatedAt);
    } else {
      values.putNull(CloudMetadata_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CloudMetadata model) {
    // Puts id alongside the 31 columns from bindToInsertValues, giving a full row image that
    // includes the key; key order inside ContentValues does not affect the result.
    values.put(CloudMetadata_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CloudMetadata model,
      int start) {
    if (model.getName() != null) {
      // name is the first listed column; every nullable field binds NULL explicitly, so each of
      // the 31 slots receives a value.
      statement.bindString(1 + start, model.getName());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getTitle() != null) {
      statement.bindString(2 + start, model.getTitle());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getAuthors() != null) {
      statement.bindString(3 + start, model.getAuthors());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getPublisher() != null) {
      statement.bindString(4 + start, model.getPublisher());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getLanguage() != null) {
      statement.bindString(5 + start, model.getLanguage());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getISBN() != null) {
      statement.bindString(6 + start, model.getISBN());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getDescription() != null) {
      statement.bindString(7 + start, model.getDescription());
    } else {
      statement.bindNull(7 + start);
    }
    if (model.getLocation() != null) {
      statement.bindString(8 + start, model.getLocation());
    } else {
      statement.bindNull(8 + start);
    }
    if (model.getNativeAbsolutePath() != null) {
      statement.bindString(9 + start, model.getNativeAbsolutePath());
    } else {
      statement.bindNull(9 + start);
    }
    // size binds at 10+start; with start 1 that is parameter 11, matching `size` as the eleventh
    // column of the compiled query.
    statement.bindLong(10 + start, model.getSize());
    if (model.getEncoding() != null) {
      statement.bindString(11 + start, model.getEncoding());
    } else {
      statement.bindNull(11 + start);
    }
    // The converted date is bound with bindLong at 12+start; a null Date, or a null conversion
    // result, binds NULL instead.
    Long refdateConverterlastAccess = null;
    if (model.getLastAccess() != null) {
      refdateConverterlastAccess = dateConverter.getDBValue(model.getLastAccess());
    }
    if (refdateConverterlastAccess != null) {
      statement.bindLong(12 + start, refdateConverterlastAccess);
    } else {
      statement.bindNull(12 + start);
    }
    Long refdateConverterlastModified = null;
    if (model.getLastModified() != null) {
      refdateConverterlastModified = dateConverter.getDBValue(model.getLastModified());
    }
    if (refdateConverterlastModified != null) {
      statement.bindLong(13 + start, refdateConverterlastModified);
    } else {
      statement.bindNull(13 + start);
    }
    if (model.getProgress() != null) {
      statement.bindString(14 + start, model.getProgress());
    } else {
      statement.bindNull(14 + start);
    }
    statement.bindLong(15 + start, model.getFavorite());
    statement.bindLong(16 + start, model.getRating());
    if (model.getTags() != null) {
      statement.bindString(17 + start, model.getTags());
    } else {
      statement.bindNull(17 + start);
    }
    if (model.getSeries() != null) {
      statement.bindString(18 + start, model.getSeries());
    } else {
      statement.bindNull(18 + start);
    }
    if (model.getExtraAttributes() != null) {
      statement.bindString(19 + start, model.getExtraAttributes());
    } else {
      statement.bindNull(19 + start);
    }
    if (model.getType() != null) {
      statement.bindString(20 + start, model.getType());
    } else {
      statement.bindNull(20 + start);
    }
    if (model.getCloudId() != null) {
      statement.bindString(21 + start, model.getCloudId());
    } else {
      statement.bindNull(21 + start);
    }
    if (model.getParentId() != null) {
      statement.bindString(22 + start, model.getParentId());
    } else {
      statement.bindNull(22 + start);
    }
    // readingStatus is a primitive field bound directly at 23+start with no NULL branch.
    statement.bindLong(23 + start, model.getReadingStatus());
    if (model.getHashTag() != null) {
      statement.bindString(24 + start, model.getHashTag());
    } else {
      statement.bindNull(24 + start);
    }
    if (model.getStorageId() != null) {
      statement.bindString(25 + start, model.getStorageId());
    } else {
      statement.bindNull(25 + start);
    }
    statement.bindLong(26 + start, model.getFetchSource());
    if (model.getCoverUrl() != null) {
      statement.bindString(27 + start, model.getCoverUrl());
    } else {
      statement.bindNull(27 + start);
    }
    if (model.getGuid() != null) {
      statement.bindString(28 + start, model.getGuid());
    } else {
      statement.bindNull(28 + start);
    }
    if (model.getIdString() != null) {
      statement.bindString(29 + start, model.getIdString());
    } else {
      statement.bindNull(29 + start);
    }
    Long refdateConverterCreatedAt = null;
    if (model.getCreatedAt() != null) {
      refdateConverterCreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refdateConverterCreatedAt != null) {
      statement.bindLong(30 + start, refdateConverterCreatedAt);
    } else {
      statement.bindNull(30 + start);
    }
    Long refdateConverterUpdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refdateConverterUpdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refdateConverterUpdatedAt != null) {
      // updatedAt takes the last slot, 31+start, which equals the insert query's 31 placeholders
      // when start is 0.
      statement.bindLong(31 + start, refdateConverterUpdatedAt);
    } else {
      statement.bindNull(31 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CloudMetadata model) {
    // id must take parameter 1 because getCompiledStatementQuery lists id first; the start offset
    // of 1 then shifts name to 2 and updatedAt to 32, filling all 32 placeholders.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // This column order defines the parameter positions that bindToInsertStatement uses with start
    // 0. id is omitted so SQLite generates it, and the 31 placeholders match the 31 binds.
    return "INSERT INTO `CloudMetadata`(`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`readingStatus`,`hashTag`,`storageId`,`fetchSource`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Unlike the insert query, this column list includes id, placed first to match bindToStatement,
   * so it takes 32 placeholders.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CloudMetadata`(`id`,`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`readingStatus`,`hashTag`,`storageId`,`fetchSource`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Columns are declared in a different order from the INSERT lists, with id between coverUrl
    // and guid; this works because both inserts name their columns and loadFromCursor looks
    // columns up by name. IF NOT EXISTS leaves an existing table and its rows untouched when the
    // statement runs again. The dates and primitive fields are INTEGER, all others TEXT.
    return "CREATE TABLE IF NOT EXISTS `CloudMetadata`(`name` TEXT,`title` TEXT,`authors` TEXT,`publisher` TEXT,`language` TEXT,`ISBN` TEXT,`description` TEXT,`location` TEXT,`nativeAbsolutePath` TEXT,`size` INTEGER,`encoding` TEXT,`lastAccess` INTEGER,`lastModified` INTEGER,`progress` TEXT,`favorite` INTEGER,`rating` INTEGER,`tags` TEXT,`series` TEXT,`extraAttributes` TEXT,`type` TEXT,`cloudId` TEXT,`parentId` TEXT,`readingStatus` INTEGER,`hashTag` TEXT,`storageId` TEXT,`fetchSource` INTEGER,`coverUrl` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CloudMetadata model) {
    // getColumnIndex gives -1 when the cursor has no column of that name, which the guard checks
    // before calling isNull.
    int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      model.setName(cursor.getString(indexname));
    } else {
      model.setName(null);
    }
    int indextitle = cursor.getColumnIndex("title");
    if (indextitle != -1 && !cursor.isNull(indextitle)) {
      model.setTitle(cursor.getString(indextitle));
    } else {
      model.setTitle(null);
    }
    int indexauthors = cursor.getColumnIndex("authors");
    if (indexauthors != -1 && !cursor.isNull(indexauthors)) {
      model.setAuthors(cursor.getString(indexauthors));
    } else {
      model.setAuthors(null);
    }
    int indexpublisher = cursor.getColumnIndex("publisher");
    if (indexpublisher != -1 && !cursor.isNull(indexpublisher)) {
      model.setPublisher(cursor.getString(indexpublisher));
    } else {
      model.setPublisher(null);
    }
    int indexlanguage = cursor.getColumnIndex("language");
    if (indexlanguage != -1 && !cursor.isNull(indexlanguage)) {
      model.setLanguage(cursor.getString(indexlanguage));
    } else {
      model.setLanguage(null);
    }
    int indexISBN = cursor.getColumnIndex("ISBN");
    if (indexISBN != -1 && !cursor.isNull(indexISBN)) {
      model.setISBN(cursor.getString(indexISBN));
    } else {
      model.setISBN(null);
    }
    int indexdescription = cursor.getColumnIndex("description");
    if (indexdescription != -1 && !cursor.isNull(indexdescription)) {
      model.setDescription(cursor.getString(indexdescription));
    } else {
      model.setDescription(null);
    }
    int indexlocation = cursor.getColumnIndex("location");
    if (indexlocation != -1 && !cursor.isNull(indexlocation)) {
      model.setLocation(cursor.getString(indexlocation));
    } else {
      model.setLocation(null);
    }
    int indexnativeAbsolutePath = cursor.getColumnIndex("nativeAbsolutePath");
    if (indexnativeAbsolutePath != -1 && !cursor.isNull(indexnativeAbsolutePath)) {
      model.setNativeAbsolutePath(cursor.getString(indexnativeAbsolutePath));
    } else {
      model.setNativeAbsolutePath(null);
    }
    int indexsize = cursor.getColumnIndex("size");
    // size falls back to 0, matching the unconditional write in the bind methods.
    if (indexsize != -1 && !cursor.isNull(indexsize)) {
      model.setSize(cursor.getLong(indexsize));
    } else {
      model.setSize(0);
    }
    int indexencoding = cursor.getColumnIndex("encoding");
    if (indexencoding != -1 && !cursor.isNull(indexencoding)) {
      model.setEncoding(cursor.getString(indexencoding));
    } else {
      model.setEncoding(null);
    }
    int indexlastAccess = cursor.getColumnIndex("lastAccess");
    if (indexlastAccess != -1 && !cursor.isNull(indexlastAccess)) {
      // The stored Long is turned back into a Date by the same converter that produced it on
      // write.
      model.setLastAccess(dateConverter.getModelValue(cursor.getLong(indexlastAccess)));
    } else {
      model.setLastAccess(null);
    }
    int indexlastModified = cursor.getColumnIndex("lastModified");
    if (indexlastModified != -1 && !cursor.isNull(indexlastModified)) {
      model.setLastModified(dateConverter.getModelValue(cursor.getLong(indexlastModified)));
    } else {
      model.setLastModified(null);
    }
    int indexprogress = cursor.getColumnIndex("progress");
    if (indexprogress != -1 && !cursor.isNull(indexprogress)) {
      model.setProgress(cursor.getString(indexprogress));
    } else {
      model.setProgress(null);
    }
    int indexfavorite = cursor.getColumnIndex("favorite");
    if (indexfavorite != -1 && !cursor.isNull(indexfavorite)) {
      model.setFavorite(cursor.getInt(indexfavorite));
    } else {
      model.setFavorite(0);
    }
    int indexrating = cursor.getColumnIndex("rating");
    if (indexrating != -1 && !cursor.isNull(indexrating)) {
      model.setRating(cursor.getInt(indexrating));
    } else {
      model.setRating(0);
    }
    int indextags = cursor.getColumnIndex("tags");
    if (indextags != -1 && !cursor.isNull(indextags)) {
      model.setTags(cursor.getString(indextags));
    } else {
      model.setTags(null);
    }
    int indexseries = cursor.getColumnIndex("series");
    if (indexseries != -1 && !cursor.isNull(indexseries)) {
      model.setSeries(cursor.getString(indexseries));
    } else {
      model.setSeries(null);
    }
    int indexextraAttributes = cursor.getColumnIndex("extraAttributes");
    if (indexextraAttributes != -1 && !cursor.isNull(indexextraAttributes)) {
      model.setExtraAttributes(cursor.getString(indexextraAttributes));
    } else {
      model.setExtraAttributes(null);
    }
    int indextype = cursor.getColumnIndex("type");
    if (indextype != -1 && !cursor.isNull(indextype)) {
      model.setType(cursor.getString(indextype));
    } else {
      model.setType(null);
    }
    int indexcloudId = cursor.getColumnIndex("cloudId");
    if (indexcloudId != -1 && !cursor.isNull(indexcloudId)) {
      model.setCloudId(cursor.getString(indexcloudId));
    } else {
      model.setCloudId(null);
    }
    int indexparentId = cursor.getColumnIndex("parentId");
    if (indexparentId != -1 && !cursor.isNull(indexparentId)) {
      model.setParentId(cursor.getString(indexparentId));
    } else {
      model.setParentId(null);
    }
    int indexreadingStatus = cursor.getColumnIndex("readingStatus");
    if (indexreadingStatus != -1 && !cursor.isNull(indexreadingStatus)) {
      model.setReadingStatus(cursor.getInt(indexreadingStatus));
    } else {
      model.setReadingStatus(0);
    }
    int indexhashTag = cursor.getColumnIndex("hashTag");
    if (indexhashTag != -1 && !cursor.isNull(indexhashTag)) {
      model.setHashTag(cursor.getString(indexhashTag));
    } else {
      model.setHashTag(null);
    }
    int indexstorageId = cursor.getColumnIndex("storageId");
    if (indexstorageId != -1 && !cursor.isNull(indexstorageId)) {
      model.setStorageId(cursor.getString(indexstorageId));
    } else {
      model.setStorageId(null);
    }
    int indexfetchSource = cursor.getColumnIndex("fetchSource");
    if (indexfetchSource != -1 && !cursor.isNull(indexfetchSource)) {
      model.setFetchSource(cursor.getInt(indexfetchSource));
    } else {
      model.setFetchSource(0);
    }
    int indexcoverUrl = cursor.getColumnIndex("coverUrl");
    if (indexcoverUrl != -1 && !cursor.isNull(indexcoverUrl)) {
      model.setCoverUrl(cursor.getString(indexcoverUrl));
    } else {
      model.setCoverUrl(null);
    }
    // id is read by name like the rest even though it sits mid-table in the creation order; a
    // missing or NULL id leaves the model at 0, which exists() treats as not stored.
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.setId(cursor.getLong(indexid));
    } else {
      model.setId(0);
    }
    int indexguid = cursor.getColumnIndex("guid");
    if (indexguid != -1 && !cursor.isNull(indexguid)) {
      model.setGuid(cursor.getString(indexguid));
    } else {
      model.setGuid(null);
    }
    int indexidString = cursor.getColumnIndex("idString");
    if (indexidString != -1 && !cursor.isNull(indexidString)) {
      model.setIdString(cursor.getString(indexidString));
    } else {
      model.setIdString(null);
    }
    int indexcreatedAt = cursor.getColumnIndex("createdAt");
    if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
      // createdAt is restored through the converter; a NULL column gives a null Date rather than a
      // converted zero.
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(indexcreatedAt)));
    } else {
      model.setCreatedAt(null);
    }
    int indexupdatedAt = cursor.getColumnIndex("updatedAt");
    if (indexupdatedAt != -1 && !cursor.isNull(indexupdatedAt)) {
      // updatedAt is the last of the 32 columns loaded, so after this call every field of the
      // model has been overwritten.
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(indexupdatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  @Override
  public final boolean exists(CloudMetadata model, DatabaseWrapper wrapper) {
    // Returns false at once when id is 0 or negative, so a model that was never inserted never
    // reaches the database. Otherwise it runs a COUNT over CloudMetadata with the primary-key
    // clause; for id 7 and one matching row the count is 1, giving true.
    return model.getId() > 0 && new Select(Method.count())
    .from(CloudMetadata.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CloudMetadata model) {
    ConditionGroup clause = ConditionGroup.clause();
    // A single equality on id, the table's only key column; exists() uses this clause as its
    // WHERE.
    clause.and(CloudMetadata_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final CloudMetadata newInstance() {
    // Fresh model for loadFromCursor to fill; each of the 32 columns is set there, so no default
    // set here survives a load.
    return new CloudMetadata();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name lookup is delegated to CloudMetadata_Table, the same source getAllColumnProperties
    // uses.
    return CloudMetadata_Table.getProperty(name);
  }
}
