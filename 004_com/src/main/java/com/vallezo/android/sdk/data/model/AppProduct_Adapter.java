/*
 * Maps AppProduct objects to and from rows of the SQLite table `AppProduct` for the DBFlow ORM.
 * Writes go through bindToInsertValues or bindToInsertStatement, and the id-including variants put
 * the `id` column first and then delegate to them. Reads go through loadFromCursor, which looks up
 * every column by name and turns collection, storage and date columns back into objects. Five
 * converters owned by this adapter, plus a date converter taken from the database holder, turn
 * those fields into TEXT or INTEGER values. The column order in the insert SQL must match the
 * binding indexes, with `id` in front for the compiled form.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ListIntegerConverter;
import com.vallezo.android.sdk.data.converter.ListStringConverter;
import com.vallezo.android.sdk.data.converter.SetPeopleConverter;
import com.vallezo.android.sdk.data.converter.SetStringConverter;
import com.vallezo.android.sdk.data.converter.StorageConverter;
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
 * DBFlow adapter for AppProduct, holding one converter instance per custom field type so every
 * bind and load reuses them.
 */
public final class AppProduct_Adapter extends ModelAdapter<AppProduct> {
  /**
   * Serializes the `category` list to TEXT and parses it back; no other column uses it.
   */
  private final ListStringConverter listStringConverter = new ListStringConverter();

  /**
   * Serializes the `domains` integer list to TEXT and back; no other column uses it.
   */
  private final ListIntegerConverter listIntegerConverter = new ListIntegerConverter();

  /**
   * Shared by the `storage` and `covers` columns, both stored as TEXT.
   */
  private final StorageConverter storageConverter = new StorageConverter();

  /**
   * Shared by the `tags` and `formats` columns, both stored as TEXT.
   */
  private final SetStringConverter setStringConverter = new SetStringConverter();

  /**
   * Shared by the `publishers` and `authors` columns, both stored as TEXT.
   */
  private final SetPeopleConverter setPeopleConverter = new SetPeopleConverter();

  /**
   * Turns `createdAt` and `updatedAt` to Long values and back; set once in the constructor from
   * the holder rather than created here.
   */
  private final DateConverter dateConverter;

  public AppProduct_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Fetches the Date converter registered with the database holder and casts it, so date columns
    // use the same converter as the rest of the database.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<AppProduct> getModelClass() {
    return AppProduct.class;
  }

  @Override
  public final String getTableName() {
    return "`AppProduct`";
  }

  @Override
  public final void updateAutoIncrement(AppProduct model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(AppProduct model) {
    // Returns the model's current id; it is 0 until an insert or a cursor load sets it, which
    // exists relies on.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the `id INTEGER PRIMARY KEY AUTOINCREMENT` column in getCreationQuery.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Delegates to AppProduct_Table so the column list is defined in one place.
    return AppProduct_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AppProduct model) {
    if (model.title != null) {
      values.put(AppProduct_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(AppProduct_Table.title.getCursorKey());
    }
    if (model.name != null) {
      values.put(AppProduct_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(AppProduct_Table.name.getCursorKey());
    }
    if (model.summary != null) {
      values.put(AppProduct_Table.summary.getCursorKey(), model.summary);
    } else {
      values.putNull(AppProduct_Table.summary.getCursorKey());
    }
    if (model.description != null) {
      values.put(AppProduct_Table.description.getCursorKey(), model.description);
    } else {
      values.putNull(AppProduct_Table.description.getCursorKey());
    }
    if (model.company != null) {
      values.put(AppProduct_Table.company.getCursorKey(), model.company);
    } else {
      values.putNull(AppProduct_Table.company.getCursorKey());
    }
    if (model.officialComment != null) {
      values.put(AppProduct_Table.officialComment.getCursorKey(), model.officialComment);
    } else {
      values.putNull(AppProduct_Table.officialComment.getCursorKey());
    }
    if (model.textContent != null) {
      values.put(AppProduct_Table.textContent.getCursorKey(), model.textContent);
    } else {
      values.putNull(AppProduct_Table.textContent.getCursorKey());
    }
    // rs and rating are written unconditionally, with no null check, so an unset value is stored
    // as 0.
    values.put(AppProduct_Table.rs.getCursorKey(), model.rs);
    values.put(AppProduct_Table.rating.getCursorKey(), model.rating);
    if (model.ownerId != null) {
      values.put(AppProduct_Table.ownerId.getCursorKey(), model.ownerId);
    } else {
      values.putNull(AppProduct_Table.ownerId.getCursorKey());
    }
    if (model.distributeChannel != null) {
      values.put(AppProduct_Table.distributeChannel.getCursorKey(), model.distributeChannel);
    } else {
      values.putNull(AppProduct_Table.distributeChannel.getCursorKey());
    }
    // Converter columns take two null checks. The converter only runs on a non-null field, and its
    // result is checked again, so a converter returning null also stores SQL NULL.
    String refpublishers = null;
    if (model.publishers != null) {
      refpublishers = setPeopleConverter.getDBValue(model.publishers);
    }
    if (refpublishers != null) {
      values.put(AppProduct_Table.publishers.getCursorKey(), refpublishers);
    } else {
      values.putNull(AppProduct_Table.publishers.getCursorKey());
    }
    String refauthors = null;
    if (model.authors != null) {
      refauthors = setPeopleConverter.getDBValue(model.authors);
    }
    if (refauthors != null) {
      values.put(AppProduct_Table.authors.getCursorKey(), refauthors);
    } else {
      values.putNull(AppProduct_Table.authors.getCursorKey());
    }
    String reftags = null;
    if (model.tags != null) {
      reftags = setStringConverter.getDBValue(model.tags);
    }
    if (reftags != null) {
      values.put(AppProduct_Table.tags.getCursorKey(), reftags);
    } else {
      values.putNull(AppProduct_Table.tags.getCursorKey());
    }
    // Domains use the integer-list converter, not the string converters used by tags and category.
    String refdomains = null;
    if (model.domains != null) {
      refdomains = listIntegerConverter.getDBValue(model.domains);
    }
    if (refdomains != null) {
      values.put(AppProduct_Table.domains.getCursorKey(), refdomains);
    } else {
      values.putNull(AppProduct_Table.domains.getCursorKey());
    }
    String refcategory = null;
    if (model.category != null) {
      refcategory = listStringConverter.getDBValue(model.category);
    }
    if (refcategory != null) {
      values.put(AppProduct_Table.category.getCursorKey(), refcategory);
    } else {
      values.putNull(AppProduct_Table.category.getCursorKey());
    }
    String refformats = null;
    if (model.formats != null) {
      refformats = setStringConverter.getDBValue(model.formats);
    }
    if (refformats != null) {
      values.put(AppProduct_Table.formats.getCursorKey(), refformats);
    } else {
      values.putNull(AppProduct_Table.formats.getCursorKey());
    }
    // storage and covers share one converter instance; both end up as TEXT.
    String refstorage = null;
    if (model.storage != null) {
      refstorage = storageConverter.getDBValue(model.storage);
    }
    if (refstorage != null) {
      values.put(AppProduct_Table.storage.getCursorKey(), refstorage);
    } else {
      values.putNull(AppProduct_Table.storage.getCursorKey());
    }
    String refcovers = null;
    if (model.covers != null) {
      refcovers = storageConverter.getDBValue(model.covers);
    }
    if (refcovers != null) {
      values.put(AppProduct_Table.covers.getCursorKey(), refcovers);
    } else {
      values.putNull(AppProduct_Table.covers.getCursorKey());
    }
    if (model.coverUrl != null) {
      values.put(AppProduct_Table.coverUrl.getCursorKey(), model.coverUrl);
    } else {
      values.putNull(AppProduct_Table.coverUrl.getCursorKey());
    }
    if (model.apkId != null) {
      values.put(AppProduct_Table.apkId.getCursorKey(), model.apkId);
    } else {
      values.putNull(AppProduct_Table.apkId.getCursorKey());
    }
    if (model.certMd5 != null) {
      values.put(AppProduct_Table.certMd5.getCursorKey(), model.certMd5);
    } else {
      values.putNull(AppProduct_Table.certMd5.getCursorKey());
    }
    if (model.type != null) {
      values.put(AppProduct_Table.type.getCursorKey(), model.type);
    } else {
      values.putNull(AppProduct_Table.type.getCursorKey());
    }
    if (model.packageName != null) {
      values.put(AppProduct_Table.packageName.getCursorKey(), model.packageName);
    } else {
      values.putNull(AppProduct_Table.packageName.getCursorKey());
    }
    // versionName, versionCode and size are written without null checks, like rs, so defaults are
    // stored as 0.
    values.put(AppProduct_Table.versionName.getCursorKey(), model.versionName);
    values.put(AppProduct_Table.versionCode.getCursorKey(), model.versionCode);
    values.put(AppProduct_Table.size.getCursorKey(), model.size);
    // guid and idString are read through getters rather than direct field access; a null getter
    // result stores SQL NULL.
    if (model.getGuid() != null) {
      values.put(AppProduct_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(AppProduct_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(AppProduct_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(AppProduct_Table.idString.getCursorKey());
    }
    // Dates are stored as the Long produced by dateConverter; a null date or a null conversion
    // result leaves the column NULL.
    Long refcreatedAt = null;
    if (model.getCreatedAt() != null) {
      refcreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refcreatedAt != null) {
      values.put(AppProduct_Table.createdAt.getCursorKey(), refcreatedAt);
    } else {
      values.putNull(AppProduct_Table.createdAt.getCursorKey());
    }
    Long refupdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refupdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refupdatedAt != null) {
      values.put(AppProduct_Table.updatedAt.getCursorKey(), refupdatedAt);
    } else {
      values.putNull(AppProduct_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, AppProduct model) {
    // Puts `id` first and then every other column, so an update that uses these values targets and
    // rewrites the full row, key included.
    values.put(AppProduct_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppProduct model,
      int start) {
    // Binds the 31 non-id columns at positions 1+start to 31+start, in exactly the order of
    // getInsertStatementQuery. With start 0, title goes to 1 and updatedAt to 31. bindToStatement
    // passes start 1, which shifts them to 2 and 32 behind `id`. Reordering any bind here without
    // changing the SQL would put values in the wrong columns.
    if (model.title != null) {
      statement.bindString(1 + start, model.title);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.name != null) {
      statement.bindString(2 + start, model.name);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.summary != null) {
      statement.bindString(3 + start, model.summary);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.description != null) {
      statement.bindString(4 + start, model.description);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.company != null) {
      statement.bindString(5 + start, model.company);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.officialComment != null) {
      statement.bindString(6 + start, model.officialComment);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.textContent != null) {
      statement.bindString(7 + start, model.textContent);
    } else {
      statement.bindNull(7 + start);
    }
    // rs is bound as a long and rating as a double, matching the INTEGER and REAL column types.
    statement.bindLong(8 + start, model.rs);
    statement.bindDouble(9 + start, model.rating);
    if (model.ownerId != null) {
      statement.bindString(10 + start, model.ownerId);
    } else {
      statement.bindNull(10 + start);
    }
    if (model.distributeChannel != null) {
      statement.bindString(11 + start, model.distributeChannel);
    } else {
      statement.bindNull(11 + start);
    }
    // Same null-then-convert pattern as bindToInsertValues; a null converter result binds NULL at
    // that position.
    String refpublishers = null;
    if (model.publishers != null) {
      refpublishers = setPeopleConverter.getDBValue(model.publishers);
    }
    if (refpublishers != null) {
      statement.bindString(12 + start, refpublishers);
    } else {
      statement.bindNull(12 + start);
    }
    String refauthors = null;
    if (model.authors != null) {
      refauthors = setPeopleConverter.getDBValue(model.authors);
    }
    if (refauthors != null) {
      statement.bindString(13 + start, refauthors);
    } else {
      statement.bindNull(13 + start);
    }
    String reftags = null;
    if (model.tags != null) {
      reftags = setStringConverter.getDBValue(model.tags);
    }
    if (reftags != null) {
      statement.bindString(14 + start, reftags);
    } else {
      statement.bindNull(14 + start);
    }
    String refdomains = null;
    if (model.domains != null) {
      refdomains = listIntegerConverter.getDBValue(model.domains);
    }
    if (refdomains != null) {
      statement.bindString(15 + start, refdomains);
    } else {
      statement.bindNull(15 + start);
    }
    String refcategory = null;
    if (model.category != null) {
      refcategory = listStringConverter.getDBValue(model.category);
    }
    if (refcategory != null) {
      statement.bindString(16 + start, refcategory);
    } else {
      statement.bindNull(16 + start);
    }
    String refformats = null;
    if (model.formats != null) {
      refformats = setStringConverter.getDBValue(model.formats);
    }
    if (refformats != null) {
      statement.bindString(17 + start, refformats);
    } else {
      statement.bindNull(17 + start);
    }
    String refstorage = null;
    if (model.storage != null) {
      refstorage = storageConverter.getDBValue(model.storage);
    }
    if (refstorage != null) {
      statement.bindString(18 + start, refstorage);
    } else {
      statement.bindNull(18 + start);
    }
    String refcovers = null;
    if (model.covers != null) {
      refcovers = storageConverter.getDBValue(model.covers);
    }
    if (refcovers != null) {
      statement.bindString(19 + start, refcovers);
    } else {
      statement.bindNull(19 + start);
    }
    if (model.coverUrl != null) {
      statement.bindString(20 + start, model.coverUrl);
    } else {
      statement.bindNull(20 + start);
    }
    if (model.apkId != null) {
      statement.bindString(21 + start, model.apkId);
    } else {
      statement.bindNull(21 + start);
    }
    if (model.certMd5 != null) {
      statement.bindString(22 + start, model.certMd5);
    } else {
      statement.bindNull(22 + start);
    }
    if (model.type != null) {
      statement.bindString(23 + start, model.type);
    } else {
      statement.bindNull(23 + start);
    }
    if (model.packageName != null) {
      statement.bindString(24 + start, model.packageName);
    } else {
      statement.bindNull(24 + start);
    }
    // versionName is bound with bindLong, consistent with its INTEGER column and the getInt read
    // in loadFromCursor.
    statement.bindLong(25 + start, model.versionName);
    statement.bindLong(26 + start, model.versionCode);
    statement.bindLong(27 + start, model.size);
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
    // Dates bind as longs from dateConverter at positions 30+start and 31+start, the last two
    // placeholders.
    Long refcreatedAt = null;
    if (model.getCreatedAt() != null) {
      refcreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (refcreatedAt != null) {
      statement.bindLong(30 + start, refcreatedAt);
    } else {
      statement.bindNull(30 + start);
    }
    Long refupdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refupdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (refupdatedAt != null) {
      statement.bindLong(31 + start, refupdatedAt);
    } else {
      statement.bindNull(31 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AppProduct model) {
    // Binds `id` at position 1, then passes start 1 so the remaining 31 values fill positions 2 to
    // 32 of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lists 31 columns and 31 placeholders without `id`, pairing with bindToInsertStatement at
    // start 0.
    return "INSERT INTO `AppProduct`(`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`apkId`,`certMd5`,`type`,`packageName`,`versionName`,`versionCode`,`size`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same list with `id` prepended, giving 32 placeholders; it pairs with bindToStatement.
    return "INSERT INTO `AppProduct`(`id`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`apkId`,`certMd5`,`type`,`packageName`,`versionName`,`versionCode`,`size`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Declares `id` after `size` rather than first. Inserts name their columns, so the physical
    // order does not affect binding. Converter columns are TEXT, and dates are INTEGER because
    // they hold the converter's Long.
    return "CREATE TABLE IF NOT EXISTS `AppProduct`(`title` TEXT,`name` TEXT,`summary` TEXT,`" +
        "description` TEXT,`company` TEXT,`officialComment` TEXT,`textContent` TEXT,`rs` INTE" +
        "GER,`rating` REAL,`ownerId` TEXT,`distributeChannel` TEXT,`publishers` TEXT,`authors" +
        "` TEXT,`tags` TEXT,`domains` TEXT,`category` TEXT,`formats` TEXT,`storage` TEXT,`cove" +
        "rs` TEXT,`coverUrl` TEXT,`apkId` TEXT,`certMd5` TEXT,`type` TEXT,`packageName` TEXT,`" +
        "versionName` INTEGER,`versionCode` INTEGER,`size` INTEGER,`id` INTEGER PRIMARY KEY AU" +
        "TOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, AppProduct model) {
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_summary = cursor.getColumnIndex("summary");
    if (index_summary != -1 && !cursor.isNull(index_summary)) {
      model.summary = cursor.getString(index_summary);
    } else {
      model.summary = null;
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.description = cursor.getString(index_description);
    } else {
      model.description = null;
    }
    int index_company = cursor.getColumnIndex("company");
    if (index_company != -1 && !cursor.isNull(index_company)) {
      model.company = cursor.getString(index_company);
    } else {
      model.company = null;
    }
    int index_officialComment = cursor.getColumnIndex("officialComment");
    if (index_officialComment != -1 && !cursor.isNull(index_officialComment)) {
      model.officialComment = cursor.getString(index_officialComment);
    } else {
      model.officialComment = null;
    }
    int index_textContent = cursor.getColumnIndex("textContent");
    if (index_textContent != -1 && !cursor.isNull(index_textContent)) {
      model.textContent = cursor.getString(index_textContent);
    } else {
      model.textContent = null;
    }
    int index_rs = cursor.getColumnIndex("rs");
    if (index_rs != -1 && !cursor.isNull(index_rs)) {
      // rs is read with getInt although it is bound as a long, so the field holds the int value
      // the cursor returns.
      model.rs = cursor.getInt(index_rs);
    } else {
      model.rs = 0;
    }
    int index_rating = cursor.getColumnIndex("rating");
    if (index_rating != -1 && !cursor.isNull(index_rating)) {
      // rating is read with getFloat from the REAL column; a NULL or absent column gives 0.
      model.rating = cursor.getFloat(index_rating);
    } else {
      model.rating = 0;
    }
    int index_ownerId = cursor.getColumnIndex("ownerId");
    if (index_ownerId != -1 && !cursor.isNull(index_ownerId)) {
      model.ownerId = cursor.getString(index_ownerId);
    } else {
      model.ownerId = null;
    }
    int index_distributeChannel = cursor.getColumnIndex("distributeChannel");
    if (index_distributeChannel != -1 && !cursor.isNull(index_distributeChannel)) {
      model.distributeChannel = cursor.getString(index_distributeChannel);
    } else {
      model.distributeChannel = null;
    }
    int index_publishers = cursor.getColumnIndex("publishers");
    if (index_publishers != -1 && !cursor.isNull(index_publishers)) {
      // Converter columns are parsed from their TEXT form only when present and non-NULL;
      // otherwise the field is set to null without calling the converter.
      model.publishers = setPeopleConverter.getModelValue(cursor.getString(index_publishers));
    } else {
      model.publishers = null;
    }
    int index_authors = cursor.getColumnIndex("authors");
    if (index_authors != -1 && !cursor.isNull(index_authors)) {
      model.authors = setPeopleConverter.getModelValue(cursor.getString(index_authors));
    } else {
      model.authors = null;
    }
    int index_tags = cursor.getColumnIndex("tags");
    if (index_tags != -1 && !cursor.isNull(index_tags)) {
      model.tags = setStringConverter.getModelValue(cursor.getString(index_tags));
    } else {
      model.tags = null;
    }
    int index_domains = cursor.getColumnIndex("domains");
    if (index_domains != -1 && !cursor.isNull(index_domains)) {
      model.domains = listIntegerConverter.getModelValue(cursor.getString(index_domains));
    } else {
      model.domains = null;
    }
    int index_category = cursor.getColumnIndex("category");
    if (index_category != -1 && !cursor.isNull(index_category)) {
      model.category = listStringConverter.getModelValue(cursor.getString(index_category));
    } else {
      model.category = null;
    }
    int index_formats = cursor.getColumnIndex("formats");
    if (index_formats != -1 && !cursor.isNull(index_formats)) {
      model.formats = setStringConverter.getModelValue(cursor.getString(index_formats));
    } else {
      model.formats = null;
    }
    int index_storage = cursor.getColumnIndex("storage");
    if (index_storage != -1 && !cursor.isNull(index_storage)) {
      model.storage = storageConverter.getModelValue(cursor.getString(index_storage));
    } else {
      model.storage = null;
    }
    int index_covers = cursor.getColumnIndex("covers");
    if (index_covers != -1 && !cursor.isNull(index_covers)) {
      model.covers = storageConverter.getModelValue(cursor.getString(index_covers));
    } else {
      model.covers = null;
    }
    int index_coverUrl = cursor.getColumnIndex("coverUrl");
    if (index_coverUrl != -1 && !cursor.isNull(index_coverUrl)) {
      model.coverUrl = cursor.getString(index_coverUrl);
    } else {
      model.coverUrl = null;
    }
    int index_apkId = cursor.getColumnIndex("apkId");
    if (index_apkId != -1 && !cursor.isNull(index_apkId)) {
      model.apkId = cursor.getString(index_apkId);
    } else {
      model.apkId = null;
    }
    int index_certMd5 = cursor.getColumnIndex("certMd5");
    if (index_certMd5 != -1 && !cursor.isNull(index_certMd5)) {
      model.certMd5 = cursor.getString(index_certMd5);
    } else {
      model.certMd5 = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getString(index_type);
    } else {
      model.type = null;
    }
    int index_packageName = cursor.getColumnIndex("packageName");
    if (index_packageName != -1 && !cursor.isNull(index_packageName)) {
      model.packageName = cursor.getString(index_packageName);
    } else {
      model.packageName = null;
    }
    int index_versionName = cursor.getColumnIndex("versionName");
    if (index_versionName != -1 && !cursor.isNull(index_versionName)) {
      model.versionName = cursor.getInt(index_versionName);
    } else {
      model.versionName = 0;
    }
    int index_versionCode = cursor.getColumnIndex("versionCode");
    if (index_versionCode != -1 && !cursor.isNull(index_versionCode)) {
      model.versionCode = cursor.getInt(index_versionCode);
    } else {
      model.versionCode = 0;
    }
    int index_size = cursor.getColumnIndex("size");
    if (index_size != -1 && !cursor.isNull(index_size)) {
      model.size = cursor.getInt(index_size);
    } else {
      model.size = 0;
    }
    // A missing or NULL id sets 0 through setId, which makes exists answer false without querying.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_guid = cursor.getColumnIndex("guid");
    if (index_guid != -1 && !cursor.isNull(index_guid)) {
      model.setGuid(cursor.getString(index_guid));
    } else {
      model.setGuid(null);
    }
    int index_idString = cursor.getColumnIndex("idString");
    if (index_idString != -1 && !cursor.isNull(index_idString)) {
      model.setIdString(cursor.getString(index_idString));
    } else {
      model.setIdString(null);
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // Stored longs go back through dateConverter to Date objects; NULL gives a null date rather
      // than an epoch date.
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(null);
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  @Override
  public final boolean exists(AppProduct model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && new Select(Method.count())
    .from(AppProduct.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(AppProduct model) {
    // Builds a condition on `id` alone, so every lookup that uses this clause matches at most one
    // row.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(AppProduct_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final AppProduct newInstance() {
    // Creates an empty AppProduct through its no-argument constructor; loadFromCursor then fills
    // its fields.
    return new AppProduct();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Delegates column-name lookup to AppProduct_Table, which holds the property definitions for
    // each column.
    return AppProduct_Table.getProperty(columnName);
  }
}
