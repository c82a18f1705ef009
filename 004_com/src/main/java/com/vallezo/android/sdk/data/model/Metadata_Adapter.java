/*
 * Maps `Metadata` objects to and from rows of the SQLite table `Metadata` through DBFlow's
 * ModelAdapter contract. Objects are written either as ContentValues keyed by Metadata_Table
 * cursor keys or by binding them positionally into the two INSERT statements returned below. Rows
 * are read back by column name from a Cursor. One Date converter, fetched once in the constructor,
 * is shared by every write and read path, so date columns are stored as INTEGER and rebuilt as
 * Date the same way. The `id` column is the autoincrement primary key; it is left out of plain
 * inserts and used alone to find or test for an existing row.
 */
package com.vallezo.android.sdk.data.model;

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

public final class Metadata_Adapter extends ModelAdapter<Metadata> {
  /**
   * Shared by the four date columns (lastAccess, lastModified, createdAt, updatedAt) in both
   * directions, so a value written by a bind method is read back by loadFromCursor through the
   * same converter.
   */
  private final DateConverter dateConverter;

  /**
   * The converter is looked up by Date.class in the holder and cast to DateConverter, so whatever
   * the holder registers for Date must be a DateConverter or construction fails with a
   * ClassCastException.
   */
  public Metadata_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Metadata> getModelClass() {
    return Metadata.class;
  }

  @Override
  public final String getTableName() {
    return "`Metadata`";
  }

  /**
   * Copies an id supplied from outside onto the model; Number.longValue() is used so any numeric
   * type works, narrowing if the value is wider than a long.
   */
  @Override
  public final void updateAutoIncrement(Metadata model, Number id) {
    model.setId(id.longValue());
  }

  /**
   * Returns the model's current id; exists treats an id of 0 or below as a row not yet saved.
   */
  @Override
  public final Number getAutoIncrementingId(Metadata model) {
    return model.getId();
  }

  /**
   * Must match the `id` column declared AUTOINCREMENT in getCreationQuery and the name used by
   * getPrimaryConditionClause.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Column metadata is held in Metadata_Table; getProperty below delegates there too, so column
   * names are defined in one place.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return Metadata_Table.getAllColumnProperties();
  }

  /**
   * Fills every column except `id`, leaving the key for SQLite to assign. Each nullable field is
   * checked: a null getter result becomes an explicit SQL NULL via putNull instead of being
   * skipped, so an update through these values clears the column rather than keeping the old
   * content.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Metadata model) {
    if (model.getName() != null) {
      values.put(Metadata_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(Metadata_Table.name.getCursorKey());
    }
    if (model.getTitle() != null) {
      values.put(Metadata_Table.title.getCursorKey(), model.getTitle());
    } else {
      values.putNull(Metadata_Table.title.getCursorKey());
    }
    if (model.getAuthors() != null) {
      values.put(Metadata_Table.authors.getCursorKey(), model.getAuthors());
    } else {
      values.putNull(Metadata_Table.authors.getCursorKey());
    }
    if (model.getPublisher() != null) {
      values.put(Metadata_Table.publisher.getCursorKey(), model.getPublisher());
    } else {
      values.putNull(Metadata_Table.publisher.getCursorKey());
    }
    if (model.getLanguage() != null) {
      values.put(Metadata_Table.language.getCursorKey(), model.getLanguage());
    } else {
      values.putNull(Metadata_Table.language.getCursorKey());
    }
    if (model.getISBN() != null) {
      values.put(Metadata_Table.ISBN.getCursorKey(), model.getISBN());
    } else {
      values.putNull(Metadata_Table.ISBN.getCursorKey());
    }
    if (model.getDescription() != null) {
      values.put(Metadata_Table.description.getCursorKey(), model.getDescription());
    } else {
      values.putNull(Metadata_Table.description.getCursorKey());
    }
    if (model.getLocation() != null) {
      values.put(Metadata_Table.location.getCursorKey(), model.getLocation());
    } else {
      values.putNull(Metadata_Table.location.getCursorKey());
    }
    if (model.getNativeAbsolutePath() != null) {
      values.put(Metadata_Table.nativeAbsolutePath.getCursorKey(), model.getNativeAbsolutePath());
    } else {
      values.putNull(Metadata_Table.nativeAbsolutePath.getCursorKey());
    }
    // size is written without a null check; loadFromCursor restores a missing or NULL size as 0,
    // so it behaves like a primitive field.
    values.put(Metadata_Table.size.getCursorKey(), model.getSize());
    if (model.getEncoding() != null) {
      values.put(Metadata_Table.encoding.getCursorKey(), model.getEncoding());
    } else {
      values.putNull(Metadata_Table.encoding.getCursorKey());
    }
    // The Date is converted only when non-null; otherwise the Long stays null and the column gets
    // NULL. The same pattern repeats for lastModified, createdAt and updatedAt.
    final Long refdateConverter = model.getLastAccess() != null ? dateConverter.getDBValue(model.getLastAccess()) : null;
    if (refdateConverter != null) {
      values.put(Metadata_Table.lastAccess.getCursorKey(), refdateConverter);
    } else {
      values.putNull(Metadata_Table.lastAccess.getCursorKey());
    }
    final Long refdateConverter1 = model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null;
    if (refdateConverter1 != null) {
      values.put(Metadata_Table.lastModified.getCursorKey(), refdateConverter1);
    } else {
      values.putNull(Metadata_Table.lastModified.getCursorKey());
    }
    if (model.getProgress() != null) {
      values.put(Metadata_Table.progress.getCursorKey(), model.getProgress());
    } else {
      values.putNull(Metadata_Table.progress.getCursorKey());
    }
    // favorite and rating, like readingStatus and fetchSource further down, are put without null
    // checks and read back as 0 when absent.
    values.put(Metadata_Table.favorite.getCursorKey(), model.getFavorite());
    values.put(Metadata_Table.rating.getCursorKey(), model.getRating());
    if (model.getTags() != null) {
      values.put(Metadata_Table.tags.getCursorKey(), model.getTags());
    } else {
      values.putNull(Metadata_Table.tags.getCursorKey());
    }
    if (model.getSeries() != null) {
      values.put(Metadata_Table.series.getCursorKey(), model.getSeries());
    } else {
      values.putNull(Metadata_Table.series.getCursorKey());
    }
    if (model.getExtraAttributes() != null) {
      values.put(Metadata_Table.extraAttributes.getCursorKey(), model.getExtraAttributes());
    } else {
      values.putNull(Metadata_Table.extraAttributes.getCursorKey());
    }
    if (model.getType() != null) {
      values.put(Metadata_Table.type.getCursorKey(), model.getType());
    } else {
      values.putNull(Metadata_Table.type.getCursorKey());
    }
    if (model.getCloudId() != null) {
      values.put(Metadata_Table.cloudId.getCursorKey(), model.getCloudId());
    } else {
      values.putNull(Metadata_Table.cloudId.getCursorKey());
    }
    if (model.getParentId() != null) {
      values.put(Metadata_Table.parentId.getCursorKey(), model.getParentId());
    } else {
      values.putNull(Metadata_Table.parentId.getCursorKey());
    }
    // readingStatus is stored as INTEGER; loadFromCursor reads it with getInt.
    values.put(Metadata_Table.readingStatus.getCursorKey(), model.getReadingStatus());
    if (model.getHashTag() != null) {
      values.put(Metadata_Table.hashTag.getCursorKey(), model.getHashTag());
    } else {
      values.putNull(Metadata_Table.hashTag.getCursorKey());
    }
    if (model.getStorageId() != null) {
      values.put(Metadata_Table.storageId.getCursorKey(), model.getStorageId());
    } else {
      values.putNull(Metadata_Table.storageId.getCursorKey());
    }
    // fetchSource is bound with no null check, matching its 0 default on read.
    values.put(Metadata_Table.fetchSource.getCursorKey(), model.getFetchSource());
    if (model.getCoverUrl() != null) {
      values.put(Metadata_Table.coverUrl.getCursorKey(), model.getCoverUrl());
    } else {
      values.putNull(Metadata_Table.coverUrl.getCursorKey());
    }
    if (model.getGuid() != null) {
      values.put(Metadata_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(Metadata_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(Metadata_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(Metadata_Table.idString.getCursorKey());
    }
    // createdAt and updatedAt use the same converter as lastAccess, so all four date columns share
    // one INTEGER encoding.
    final Long refdateConverter2 = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refdateConverter2 != null) {
      values.put(Metadata_Table.createdAt.getCursorKey(), refdateConverter2);
    } else {
      values.putNull(Metadata_Table.createdAt.getCursorKey());
    }
    final Long refdateConverter3 = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refdateConverter3 != null) {
      values.put(Metadata_Table.updatedAt.getCursorKey(), refdateConverter3);
    } else {
      values.putNull(Metadata_Table.updatedAt.getCursorKey());
    }
  }

  /**
   * Puts `id` first and then delegates, so these values hold all 32 columns, against 31 for
   * bindToInsertValues alone.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Metadata model) {
    values.put(Metadata_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 31 non-key columns positionally: column n of getInsertStatementQuery goes to index n
   * + start. With start 0, name is index 1 and updatedAt index 31. With start 1, as
   * bindToStatement passes, every index moves up by one and index 1 is left for `id`. Reordering
   * any bind here without changing both INSERT strings would put values into the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Metadata model,
      int start) {
    if (model.getName() != null) {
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
    // bindLong takes a primitive long, so size is bound directly with no NULL branch.
    statement.bindLong(10 + start, model.getSize());
    if (model.getEncoding() != null) {
      statement.bindString(11 + start, model.getEncoding());
    } else {
      statement.bindNull(11 + start);
    }
    // Dates go to bindLong as the converter's Long value; a null Date gives a null Long and then
    // bindNull at the same index.
    final Long refdateConverter = model.getLastAccess() != null ? dateConverter.getDBValue(model.getLastAccess()) : null;
    if (refdateConverter != null) {
      statement.bindLong(12 + start, refdateConverter );
    } else {
      statement.bindNull(12 + start);
    }
    final Long refdateConverter1 = model.getLastModified() != null ? dateConverter.getDBValue(model.getLastModified()) : null;
    if (refdateConverter1 != null) {
      statement.bindLong(13 + start, refdateConverter1 );
    } else {
      statement.bindNull(13 + start);
    }
    // progress is a TEXT column, so it is bound with bindString even though its name sounds
    // numeric.
    if (model.getProgress() != null) {
      statement.bindString(14 + start, model.getProgress());
    } else {
      statement.bindNull(14 + start);
    }
    // favorite (15) and rating (16) are bound as longs with no NULL branch, matching the INTEGER
    // columns at those positions.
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
        // Positions 23 to 26 are readingStatus, hashTag, storageId and fetchSource, in the same
        // order as the INSERT column lists; the two integer columns are always bound, the two text
        // columns may be NULL.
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
        // fetchSource at position 26 is the last integer column before coverUrl at 27.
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
        // Positions 30 and 31 hold createdAt and updatedAt as converted Longs, the last two
        // columns of both INSERT statements.
        final Long refdateConverter2 = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refdateConverter2 != null) {
      statement.bindLong(30 + start, refdateConverter2 );
    } else {
      statement.bindNull(30 + start);
    }
    final Long refdateConverter3 = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refdateConverter3 != null) {
      statement.bindLong(31 + start, refdateConverter3 );
    } else {
      statement.bindNull(31 + start);
    }
  }

  /**
   * Binds `id` at index 1 and shifts the rest by one, giving the 32 parameters of
   * getCompiledStatementQuery. For example name lands at 1 + 1 = 2 and updatedAt at 31 + 1 = 32,
   * matching that statement's column order.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, Metadata model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Omits `id`, so SQLite assigns it. The 31 columns and 31 placeholders line up with
   * bindToInsertStatement when start is 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Metadata`(`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`readingStatus`,`hashTag`,`storageId`,`fetchSource`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Lists 32 columns including `id`, so a statement built from it writes an explicit id. Here `id`
   * comes first, matching bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Metadata`(`id`,`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`readingStatus`,`hashTag`,`storageId`,`fetchSource`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * The `id` column sits between coverUrl and guid here, unlike the INSERT lists where it is
   * absent or first; this is harmless because inserts name their columns and loadFromCursor looks
   * columns up by name. No column except `id` has constraints, so every other column accepts NULL.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Metadata`(`name` TEXT,`title` TEXT,`authors` TEXT,`publisher` TEXT,`language` TEXT,`ISBN` TEXT,`description` TEXT,`location` TEXT,`nativeAbsolutePath` TEXT,`size` INTEGER,`encoding` TEXT,`lastAccess` INTEGER,`lastModified` INTEGER,`progress` TEXT,`favorite` INTEGER,`rating` INTEGER,`tags` TEXT,`series` TEXT,`extraAttributes` TEXT,`type` TEXT,`cloudId` TEXT,`parentId` TEXT,`readingStatus` INTEGER,`hashTag` TEXT,`storageId` TEXT,`fetchSource` INTEGER,`coverUrl` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  /**
   * Looks up each column by name instead of by position, so it works with a cursor of any column
   * order or with a projection holding only some columns. A column that is missing (index -1) or
   * NULL sets the field to null for objects and 0 for numbers, overwriting whatever the model held
   * before.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, Metadata model) {
    final int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      model.setName(cursor.getString(indexname));
    } else {
      model.setName(null);
    }

    final int indextitle = cursor.getColumnIndex("title");
    if (indextitle != -1 && !cursor.isNull(indextitle)) {
      model.setTitle(cursor.getString(indextitle));
    } else {
      model.setTitle(null);
    }

    final int indexauthors = cursor.getColumnIndex("authors");
    if (indexauthors != -1 && !cursor.isNull(indexauthors)) {
      model.setAuthors(cursor.getString(indexauthors));
    } else {
      model.setAuthors(null);
    }

    final int indexpublisher = cursor.getColumnIndex("publisher");
    if (indexpublisher != -1 && !cursor.isNull(indexpublisher)) {
      model.setPublisher(cursor.getString(indexpublisher));
    } else {
      model.setPublisher(null);
    }

    final int indexlanguage = cursor.getColumnIndex("language");
    if (indexlanguage != -1 && !cursor.isNull(indexlanguage)) {
      model.setLanguage(cursor.getString(indexlanguage));
    } else {
      model.setLanguage(null);
    }

    final int indexISBN = cursor.getColumnIndex("ISBN");
    if (indexISBN != -1 && !cursor.isNull(indexISBN)) {
      model.setISBN(cursor.getString(indexISBN));
    } else {
      model.setISBN(null);
    }

    final int indexdescription = cursor.getColumnIndex("description");
    if (indexdescription != -1 && !cursor.isNull(indexdescription)) {
      model.setDescription(cursor.getString(indexdescription));
    } else {
      model.setDescription(null);
    }

    final int indexlocation = cursor.getColumnIndex("location");
    if (indexlocation != -1 && !cursor.isNull(indexlocation)) {
      model.setLocation(cursor.getString(indexlocation));
    } else {
      model.setLocation(null);
    }

    final int indexnativeAbsolutePath = cursor.getColumnIndex("nativeAbsolutePath");
    if (indexnativeAbsolutePath != -1 && !cursor.isNull(indexnativeAbsolutePath)) {
      model.setNativeAbsolutePath(cursor.getString(indexnativeAbsolutePath));
    } else {
      model.setNativeAbsolutePath(null);
    }

    // size falls back to 0 when the column is missing or NULL, so 0 cannot be told apart from a
    // stored value of zero.
    final int indexsize = cursor.getColumnIndex("size");
    if (indexsize != -1 && !cursor.isNull(indexsize)) {
      model.setSize(cursor.getLong(indexsize));
    } else {
      model.setSize(0);
    }

    final int indexencoding = cursor.getColumnIndex("encoding");
    if (indexencoding != -1 && !cursor.isNull(indexencoding)) {
      model.setEncoding(cursor.getString(indexencoding));
    } else {
      model.setEncoding(null);
    }

    // A non-NULL INTEGER is passed through dateConverter.getModelValue to rebuild the Date; the
    // same applies to lastModified, createdAt and updatedAt.
    final int indexlastAccess = cursor.getColumnIndex("lastAccess");
    if (indexlastAccess != -1 && !cursor.isNull(indexlastAccess)) {
      model.setLastAccess(dateConverter.getModelValue(cursor.getLong(indexlastAccess)));
      }else {
      model.setLastAccess(null);
    }

    final int indexlastModified = cursor.getColumnIndex("lastModified");
    if (indexlastModified != -1 && !cursor.isNull(indexlastModified)) {
      model.setLastModified(dateConverter.getModelValue(cursor.getLong(indexlastModified)));
      }else {
      model.setLastModified(null);
    }

    final int indexprogress = cursor.getColumnIndex("progress");
    if (indexprogress != -1 && !cursor.isNull(indexprogress)) {
      model.setProgress(cursor.getString(indexprogress));
    } else {
      model.setProgress(null);
    }

    // favorite, rating, readingStatus and fetchSource are read with getInt and default to 0 when
    // absent.
    final int indexfavorite = cursor.getColumnIndex("favorite");
    if (indexfavorite != -1 && !cursor.isNull(indexfavorite)) {
      model.setFavorite(cursor.getInt(indexfavorite));
    } else {
      model.setFavorite(0);
    }

    final int indexrating = cursor.getColumnIndex("rating");
    if (indexrating != -1 && !cursor.isNull(indexrating)) {
      model.setRating(cursor.getInt(indexrating));
    } else {
      model.setRating(0);
    }

    final int indextags = cursor.getColumnIndex("tags");
    if (indextags != -1 && !cursor.isNull(indextags)) {
      model.setTags(cursor.getString(indextags));
    } else {
      model.setTags(null);
    }

    final int indexseries = cursor.getColumnIndex("series");
    if (indexseries != -1 && !cursor.isNull(indexseries)) {
      model.setSeries(cursor.getString(indexseries));
    } else {
      model.setSeries(null);
    }

    final int indexextraAttributes = cursor.getColumnIndex("extraAttributes");
    if (indexextraAttributes != -1 && !cursor.isNull(indexextraAttributes)) {
      model.setExtraAttributes(cursor.getString(indexextraAttributes));
    } else {
      model.setExtraAttributes(null);
    }

    final int indextype = cursor.getColumnIndex("type");
    if (indextype != -1 && !cursor.isNull(indextype)) {
      model.setType(cursor.getString(indextype));
    } else {
      model.setType(null);
    }

    final int indexcloudId = cursor.getColumnIndex("cloudId");
    if (indexcloudId != -1 && !cursor.isNull(indexcloudId)) {
      model.setCloudId(cursor.getString(indexcloudId));
    } else {
      model.setCloudId(null);
    }

    final int indexparentId = cursor.getColumnIndex("parentId");
    if (indexparentId != -1 && !cursor.isNull(indexparentId)) {
      model.setParentId(cursor.getString(indexparentId));
    } else {
      model.setParentId(null);
    }

    final int indexreadingStatus = cursor.getColumnIndex("readingStatus");
    if (indexreadingStatus != -1 && !cursor.isNull(indexreadingStatus)) {
      model.setReadingStatus(cursor.getInt(indexreadingStatus));
    } else {
      model.setReadingStatus(0);
    }
      // hashTag and storageId follow the same null-or-string rule as the other TEXT columns.
      final int indexHashTag = cursor.getColumnIndex("hashTag");
      if (indexHashTag != -1 && !cursor.isNull(indexHashTag)) {
          model.setHashTag(cursor.getString(indexHashTag));
      } else {
          model.setHashTag(null);
      }
      final int indexStorageId = cursor.getColumnIndex("storageId");
      if (indexStorageId != -1 && !cursor.isNull(indexStorageId)) {
          model.setStorageId(cursor.getString(indexStorageId));
      } else {
          model.setStorageId(null);
      }
      final int indexfetchSource = cursor.getColumnIndex("fetchSource");
      if (indexfetchSource != -1 && !cursor.isNull(indexfetchSource)) {
          model.setFetchSource(cursor.getInt(indexfetchSource));
      } else {
          model.setFetchSource(0);
      }

    final int indexcoverUrl = cursor.getColumnIndex("coverUrl");
    if (indexcoverUrl != -1 && !cursor.isNull(indexcoverUrl)) {
      model.setCoverUrl(cursor.getString(indexcoverUrl));
    } else {
      model.setCoverUrl(null);
    }

    // An id that is missing or NULL becomes 0, which exists then treats as not stored, without
    // querying.
    final int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.setId(cursor.getLong(indexid));
    } else {
      model.setId(0);
    }

    final int indexguid = cursor.getColumnIndex("guid");
    if (indexguid != -1 && !cursor.isNull(indexguid)) {
      model.setGuid(cursor.getString(indexguid));
    } else {
      model.setGuid(null);
    }

    final int indexidString = cursor.getColumnIndex("idString");
    if (indexidString != -1 && !cursor.isNull(indexidString)) {
      model.setIdString(cursor.getString(indexidString));
    } else {
      model.setIdString(null);
    }

    final int indexcreatedAt = cursor.getColumnIndex("createdAt");
    if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(indexcreatedAt)));
      }else {
      model.setCreatedAt(null);
    }

    final int indexupdatedAt = cursor.getColumnIndex("updatedAt");
    if (indexupdatedAt != -1 && !cursor.isNull(indexupdatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(indexupdatedAt)));
      }else {
      model.setUpdatedAt(null);
    }
  }

  /**
   * Short-circuits on ids of 0 or below, so an unsaved model costs no query. Otherwise it runs a
   * COUNT over `Metadata` matching the id clause and returns true when at least one row matches;
   * for example, an id of 5 with a stored row 5 counts 1 and returns true.
   */
  @Override
  public final boolean exists(Metadata model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && new Select(Method.count()).from(Metadata.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The key condition is `id` equality only; it is used by exists and by any caller that needs to
   * locate the row for this model.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(Metadata model) {
    final ConditionGroup clause = ConditionGroup.clause();
    clause.and(Metadata_Table.id.eq(model.getId()));
    return clause;
  }

  /**
   * Resolves a column name to its property through Metadata_Table, the same source as
   * getAllColumnProperties.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return Metadata_Table.getProperty(name);
  }

  /**
   * Returns an empty Metadata that loadFromCursor can then fill.
   */
  @Override
  public final Metadata newInstance() {
    return new Metadata();
  }
}
