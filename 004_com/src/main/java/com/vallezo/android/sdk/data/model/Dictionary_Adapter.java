/*
 * Maps Dictionary objects to and from rows of the `Dictionary` SQLite table through DBFlow's
 * ModelAdapter. Writes go either through ContentValues, keyed by column name, or through a
 * prepared DatabaseStatement, bound by position. Reads come back through loadFromCursor, which
 * looks columns up by name. Collection and storage fields pass through the converter fields as
 * text, and the two timestamps pass through the holder's DateConverter as longs. The positional
 * binders and the insert query strings must list columns in the same order, and plain inserts
 * leave out id so that SQLite assigns it, after which updateAutoIncrement copies it into the
 * model.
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
 * Each adapter instance holds its own converter objects, and every read and write below reuses
 * them for every row.
 */
public final class Dictionary_Adapter extends ModelAdapter<Dictionary> {
  private final ListStringConverter typeConverterListStringConverter = new ListStringConverter();

private final ListIntegerConverter typeConverterListIntegerConverter = new ListIntegerConverter();

private final StorageConverter typeConverterStorageConverter = new StorageConverter();

private final SetStringConverter typeConverterSetStringConverter = new SetStringConverter();

private final SetPeopleConverter typeConverterSetPeopleConverter = new SetPeopleConverter();

/**
 * Unlike the other converters, this one is not created here; the constructor takes it from the
 * DatabaseHolder, so it is whatever converter is registered there for Date.
 */
private final DateConverter typeConverterDateConverter;

  public Dictionary_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    
    // The cast requires the holder's converter for Date to be a DateConverter; any other
    // registered type throws ClassCastException when the adapter is built.
    typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  public final Class<Dictionary> getModelClass() {
    return Dictionary.class;
  }

  public final String getTableName() {
    return "`Dictionary`";
  }

  @Override
  public final void updateAutoIncrement(Dictionary model, Number id) {
    // Receives the row id SQLite assigned to an insert and narrows the Number to long, so a row id
    // of 42 becomes model id 42L.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(Dictionary model) {
    // exists and getPrimaryConditionClause rely on this id, and exists treats a value of 0 or less
    // as a model that has not been stored.
    return model.getId();
  }

  public final String getAutoIncrementingColumnName() {
    // Must name the same column that getCreationQuery declares INTEGER PRIMARY KEY AUTOINCREMENT.
    return "id";
  }

  /**
   * Delegates to Dictionary_Table, which holds the column property objects.
   */
  public final IProperty[] getAllColumnProperties() {
    return Dictionary_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Dictionary model) {
    // id is not put here, so an insert leaves it to AUTOINCREMENT, and bindToContentValues adds it
    // when it is needed. Each nullable field writes an explicit NULL instead of skipping the key,
    // so an update built from these values clears a column whose field is null rather than leaving
    // the old value.
    if (model.title != null) {
      values.put(Dictionary_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(Dictionary_Table.title.getCursorKey());
    }if (model.name != null) {
      values.put(Dictionary_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(Dictionary_Table.name.getCursorKey());
    }if (model.summary != null) {
      values.put(Dictionary_Table.summary.getCursorKey(), model.summary);
    } else {
      values.putNull(Dictionary_Table.summary.getCursorKey());
    }if (model.description != null) {
      values.put(Dictionary_Table.description.getCursorKey(), model.description);
    } else {
      values.putNull(Dictionary_Table.description.getCursorKey());
    }if (model.company != null) {
      values.put(Dictionary_Table.company.getCursorKey(), model.company);
    } else {
      values.putNull(Dictionary_Table.company.getCursorKey());
    }if (model.officialComment != null) {
      values.put(Dictionary_Table.officialComment.getCursorKey(), model.officialComment);
    } else {
      values.putNull(Dictionary_Table.officialComment.getCursorKey());
    }if (model.textContent != null) {
      values.put(Dictionary_Table.textContent.getCursorKey(), model.textContent);
    } else {
      values.putNull(Dictionary_Table.textContent.getCursorKey());
    }
    // These two are written without a null check, and loadFromCursor turns a NULL back into 0, so
    // both round-trip as numbers.
    values.put(Dictionary_Table.rs.getCursorKey(), model.rs);
    values.put(Dictionary_Table.rating.getCursorKey(), model.rating);
    if (model.ownerId != null) {
      values.put(Dictionary_Table.ownerId.getCursorKey(), model.ownerId);
    } else {
      values.putNull(Dictionary_Table.ownerId.getCursorKey());
    }if (model.distributeChannel != null) {
      values.put(Dictionary_Table.distributeChannel.getCursorKey(), model.distributeChannel);
    } else {
      values.putNull(Dictionary_Table.distributeChannel.getCursorKey());
    }
    // The converter is called only for a non-null value, and if it returns null the column still
    // gets NULL. publishers and authors share one SetPeopleConverter instance, tags and formats
    // share SetStringConverter, and storage and covers share StorageConverter.
    String refpublishers = model.publishers != null ?typeConverterSetPeopleConverter.getDBValue(model.publishers) : null;
    if (refpublishers != null) {
      values.put(Dictionary_Table.publishers.getCursorKey(), refpublishers);
    } else {
      values.putNull(Dictionary_Table.publishers.getCursorKey());
    }
    String refauthors = model.authors != null ?typeConverterSetPeopleConverter.getDBValue(model.authors) : null;
    if (refauthors != null) {
      values.put(Dictionary_Table.authors.getCursorKey(), refauthors);
    } else {
      values.putNull(Dictionary_Table.authors.getCursorKey());
    }
    String reftags = model.tags != null ?typeConverterSetStringConverter.getDBValue(model.tags) : null;
    if (reftags != null) {
      values.put(Dictionary_Table.tags.getCursorKey(), reftags);
    } else {
      values.putNull(Dictionary_Table.tags.getCursorKey());
    }
    String refdomains = model.domains != null ?typeConverterListIntegerConverter.getDBValue(model.domains) : null;
    if (refdomains != null) {
      values.put(Dictionary_Table.domains.getCursorKey(), refdomains);
    } else {
      values.putNull(Dictionary_Table.domains.getCursorKey());
    }
    String refcategory = model.category != null ?typeConverterListStringConverter.getDBValue(model.category) : null;
    if (refcategory != null) {
      values.put(Dictionary_Table.category.getCursorKey(), refcategory);
    } else {
      values.putNull(Dictionary_Table.category.getCursorKey());
    }
    String refformats = model.formats != null ?typeConverterSetStringConverter.getDBValue(model.formats) : null;
    if (refformats != null) {
      values.put(Dictionary_Table.formats.getCursorKey(), refformats);
    } else {
      values.putNull(Dictionary_Table.formats.getCursorKey());
    }
    String refstorage = model.storage != null ?typeConverterStorageConverter.getDBValue(model.storage) : null;
    if (refstorage != null) {
      values.put(Dictionary_Table.storage.getCursorKey(), refstorage);
    } else {
      values.putNull(Dictionary_Table.storage.getCursorKey());
    }
    String refcovers = model.covers != null ?typeConverterStorageConverter.getDBValue(model.covers) : null;
    if (refcovers != null) {
      values.put(Dictionary_Table.covers.getCursorKey(), refcovers);
    } else {
      values.putNull(Dictionary_Table.covers.getCursorKey());
    }
    if (model.coverUrl != null) {
      values.put(Dictionary_Table.coverUrl.getCursorKey(), model.coverUrl);
    } else {
      values.putNull(Dictionary_Table.coverUrl.getCursorKey());
    }if (model.md5 != null) {
      values.put(Dictionary_Table.md5.getCursorKey(), model.md5);
    } else {
      values.putNull(Dictionary_Table.md5.getCursorKey());
    }if (model.sourceLanguage != null) {
      values.put(Dictionary_Table.sourceLanguage.getCursorKey(), model.sourceLanguage);
    } else {
      values.putNull(Dictionary_Table.sourceLanguage.getCursorKey());
    }if (model.targetLanguage != null) {
      values.put(Dictionary_Table.targetLanguage.getCursorKey(), model.targetLanguage);
    } else {
      values.putNull(Dictionary_Table.targetLanguage.getCursorKey());
    }if (model.getGuid() != null) {
      values.put(Dictionary_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(Dictionary_Table.guid.getCursorKey());
    }if (model.getIdString() != null) {
      values.put(Dictionary_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(Dictionary_Table.idString.getCursorKey());
    }
    // Each date is stored as the Long produced by the holder's DateConverter, which matches the
    // INTEGER type of createdAt and updatedAt in getCreationQuery.
    Long refcreatedAt = model.getCreatedAt() != null ?typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      values.put(Dictionary_Table.createdAt.getCursorKey(), refcreatedAt);
    } else {
      values.putNull(Dictionary_Table.createdAt.getCursorKey());
    }
    Long refupdatedAt = model.getUpdatedAt() != null ?typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      values.put(Dictionary_Table.updatedAt.getCursorKey(), refupdatedAt);
    } else {
      values.putNull(Dictionary_Table.updatedAt.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, Dictionary model) {
    // Puts id first and then reuses bindToInsertValues for the other 27 columns, so this full set
    // of values includes the primary key.
    values.put(Dictionary_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Dictionary model, int start) {
    // Positions are 1-based and shifted by start. With start 0, title binds to 1 and updatedAt to
    // 27, matching the 27 placeholders of getInsertStatementQuery in column order. Moving a bind
    // here without moving its column in the query string would write values into the wrong
    // columns.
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
    // rs is bound as a long and rating as a double, with no null branch for either.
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
    // Uses the same conversion as bindToInsertValues, so both write paths store identical text for
    // the collection and storage fields.
    String refpublishers = model.publishers != null ?typeConverterSetPeopleConverter.getDBValue(model.publishers) : null;
    if (refpublishers != null) {
      statement.bindString(12 + start, refpublishers);
    } else {
      statement.bindNull(12 + start);
    }
    String refauthors = model.authors != null ?typeConverterSetPeopleConverter.getDBValue(model.authors) : null;
    if (refauthors != null) {
      statement.bindString(13 + start, refauthors);
    } else {
      statement.bindNull(13 + start);
    }
    String reftags = model.tags != null ?typeConverterSetStringConverter.getDBValue(model.tags) : null;
    if (reftags != null) {
      statement.bindString(14 + start, reftags);
    } else {
      statement.bindNull(14 + start);
    }
    String refdomains = model.domains != null ?typeConverterListIntegerConverter.getDBValue(model.domains) : null;
    if (refdomains != null) {
      statement.bindString(15 + start, refdomains);
    } else {
      statement.bindNull(15 + start);
    }
    String refcategory = model.category != null ?typeConverterListStringConverter.getDBValue(model.category) : null;
    if (refcategory != null) {
      statement.bindString(16 + start, refcategory);
    } else {
      statement.bindNull(16 + start);
    }
    String refformats = model.formats != null ?typeConverterSetStringConverter.getDBValue(model.formats) : null;
    if (refformats != null) {
      statement.bindString(17 + start, refformats);
    } else {
      statement.bindNull(17 + start);
    }
    String refstorage = model.storage != null ?typeConverterStorageConverter.getDBValue(model.storage) : null;
    if (refstorage != null) {
      statement.bindString(18 + start, refstorage);
    } else {
      statement.bindNull(18 + start);
    }
    String refcovers = model.covers != null ?typeConverterStorageConverter.getDBValue(model.covers) : null;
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
    if (model.md5 != null) {
      statement.bindString(21 + start, model.md5);
    } else {
      statement.bindNull(21 + start);
    }
    if (model.sourceLanguage != null) {
      statement.bindString(22 + start, model.sourceLanguage);
    } else {
      statement.bindNull(22 + start);
    }
    if (model.targetLanguage != null) {
      statement.bindString(23 + start, model.targetLanguage);
    } else {
      statement.bindNull(23 + start);
    }
    if (model.getGuid() != null) {
      statement.bindString(24 + start, model.getGuid());
    } else {
      statement.bindNull(24 + start);
    }
    if (model.getIdString() != null) {
      statement.bindString(25 + start, model.getIdString());
    } else {
      statement.bindNull(25 + start);
    }
    // Timestamps bind as longs from DateConverter, or as NULL when the Date is null.
    Long refcreatedAt = model.getCreatedAt() != null ?typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      statement.bindLong(26 + start, refcreatedAt);
    } else {
      statement.bindNull(26 + start);
    }
    Long refupdatedAt = model.getUpdatedAt() != null ?typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      statement.bindLong(27 + start, refupdatedAt);
    } else {
      statement.bindNull(27 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Dictionary model) {
    // id takes position 1 and the remaining columns follow with start 1, so title lands at 2 and
    // updatedAt at 28. This lines up with the id-first column list of getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  public final String getInsertStatementQuery() {
    // The column order here must match the positions used in bindToInsertStatement. id is absent,
    // so SQLite generates it.
    return "INSERT INTO `Dictionary`(`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`md5`,`sourceLanguage`,`targetLanguage`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * This query has 28 placeholders. id comes first, matching the bind order in bindToStatement.
   */
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Dictionary`(`id`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`md5`,`sourceLanguage`,`targetLanguage`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  public final String getCreationQuery() {
    // id sits in the middle of the table's column order, which does not matter because every
    // insert query names its columns explicitly. Collection, storage and people fields are TEXT
    // because they hold converter strings, and the timestamps are INTEGER longs.
    return "CREATE TABLE IF NOT EXISTS `Dictionary`(`title` TEXT,`name` TEXT,`summary` TEXT,`description` TEXT,`company` TEXT,`officialComment` TEXT,`textContent` TEXT,`rs` INTEGER,`rating` REAL,`ownerId` TEXT,`distributeChannel` TEXT,`publishers` TEXT,`authors` TEXT,`tags` TEXT,`domains` TEXT,`category` TEXT,`formats` TEXT,`storage` TEXT,`covers` TEXT,`coverUrl` TEXT,`md5` TEXT,`sourceLanguage` TEXT,`targetLanguage` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Dictionary model) {
    // Columns are found by name rather than by position, so the cursor may hold any subset of
    // columns in any order. A column that is missing (index -1) or NULL sets the field to null or
    // 0. Loading from a partial projection therefore overwrites every field that was not selected
    // instead of leaving it unchanged.
    int indextitle = cursor.getColumnIndex("title");
    if(indextitle != -1 && !cursor.isNull(indextitle)) {
      model.title = cursor.getString(indextitle);
    } else {
      model.title = null;
    }

    int indexname = cursor.getColumnIndex("name");
    if(indexname != -1 && !cursor.isNull(indexname)) {
      model.name = cursor.getString(indexname);
    } else {
      model.name = null;
    }

    int indexsummary = cursor.getColumnIndex("summary");
    if(indexsummary != -1 && !cursor.isNull(indexsummary)) {
      model.summary = cursor.getString(indexsummary);
    } else {
      model.summary = null;
    }

    int indexdescription = cursor.getColumnIndex("description");
    if(indexdescription != -1 && !cursor.isNull(indexdescription)) {
      model.description = cursor.getString(indexdescription);
    } else {
      model.description = null;
    }

    int indexcompany = cursor.getColumnIndex("company");
    if(indexcompany != -1 && !cursor.isNull(indexcompany)) {
      model.company = cursor.getString(indexcompany);
    } else {
      model.company = null;
    }

    int indexofficialComment = cursor.getColumnIndex("officialComment");
    if(indexofficialComment != -1 && !cursor.isNull(indexofficialComment)) {
      model.officialComment = cursor.getString(indexofficialComment);
    } else {
      model.officialComment = null;
    }

    int indextextContent = cursor.getColumnIndex("textContent");
    if(indextextContent != -1 && !cursor.isNull(indextextContent)) {
      model.textContent = cursor.getString(indextextContent);
    } else {
      model.textContent = null;
    }

    int indexrs = cursor.getColumnIndex("rs");
    if(indexrs != -1 && !cursor.isNull(indexrs)) {
      // A NULL or missing rs becomes 0, and rating becomes 0f. These are the same values a stored
      // zero would give, so the two cases cannot be told apart after loading.
      model.rs = cursor.getInt(indexrs);
    } else {
      model.rs = 0;
    }

    int indexrating = cursor.getColumnIndex("rating");
    if(indexrating != -1 && !cursor.isNull(indexrating)) {
      // rating is read back with getFloat, while bindToInsertStatement binds it with bindDouble.
      model.rating = cursor.getFloat(indexrating);
    } else {
      model.rating = 0f;
    }

    int indexownerId = cursor.getColumnIndex("ownerId");
    if(indexownerId != -1 && !cursor.isNull(indexownerId)) {
      model.ownerId = cursor.getString(indexownerId);
    } else {
      model.ownerId = null;
    }

    int indexdistributeChannel = cursor.getColumnIndex("distributeChannel");
    if(indexdistributeChannel != -1 && !cursor.isNull(indexdistributeChannel)) {
      model.distributeChannel = cursor.getString(indexdistributeChannel);
    } else {
      model.distributeChannel = null;
    }

    int indexpublishers = cursor.getColumnIndex("publishers");
    if(indexpublishers != -1 && !cursor.isNull(indexpublishers)) {
      // The stored text goes back through the same converter that wrote it, so each converter's
      // encoding and decoding must stay compatible with rows already on disk.
      model.publishers = typeConverterSetPeopleConverter.getModelValue(cursor.getString(indexpublishers));
    } else {
      model.publishers = null;
    }

    int indexauthors = cursor.getColumnIndex("authors");
    if(indexauthors != -1 && !cursor.isNull(indexauthors)) {
      model.authors = typeConverterSetPeopleConverter.getModelValue(cursor.getString(indexauthors));
    } else {
      model.authors = null;
    }

    int indextags = cursor.getColumnIndex("tags");
    if(indextags != -1 && !cursor.isNull(indextags)) {
      model.tags = typeConverterSetStringConverter.getModelValue(cursor.getString(indextags));
    } else {
      model.tags = null;
    }

    int indexdomains = cursor.getColumnIndex("domains");
    if(indexdomains != -1 && !cursor.isNull(indexdomains)) {
      model.domains = typeConverterListIntegerConverter.getModelValue(cursor.getString(indexdomains));
    } else {
      model.domains = null;
    }

    int indexcategory = cursor.getColumnIndex("category");
    if(indexcategory != -1 && !cursor.isNull(indexcategory)) {
      model.category = typeConverterListStringConverter.getModelValue(cursor.getString(indexcategory));
    } else {
      model.category = null;
    }

    int indexformats = cursor.getColumnIndex("formats");
    if(indexformats != -1 && !cursor.isNull(indexformats)) {
      model.formats = typeConverterSetStringConverter.getModelValue(cursor.getString(indexformats));
    } else {
      model.formats = null;
    }

    int indexstorage = cursor.getColumnIndex("storage");
    if(indexstorage != -1 && !cursor.isNull(indexstorage)) {
      model.storage = typeConverterStorageConverter.getModelValue(cursor.getString(indexstorage));
    } else {
      model.storage = null;
    }

    int indexcovers = cursor.getColumnIndex("covers");
    if(indexcovers != -1 && !cursor.isNull(indexcovers)) {
      model.covers = typeConverterStorageConverter.getModelValue(cursor.getString(indexcovers));
    } else {
      model.covers = null;
    }

    int indexcoverUrl = cursor.getColumnIndex("coverUrl");
    if(indexcoverUrl != -1 && !cursor.isNull(indexcoverUrl)) {
      model.coverUrl = cursor.getString(indexcoverUrl);
    } else {
      model.coverUrl = null;
    }

    int indexmd5 = cursor.getColumnIndex("md5");
    if(indexmd5 != -1 && !cursor.isNull(indexmd5)) {
      model.md5 = cursor.getString(indexmd5);
    } else {
      model.md5 = null;
    }

    int indexsourceLanguage = cursor.getColumnIndex("sourceLanguage");
    if(indexsourceLanguage != -1 && !cursor.isNull(indexsourceLanguage)) {
      model.sourceLanguage = cursor.getString(indexsourceLanguage);
    } else {
      model.sourceLanguage = null;
    }

    int indextargetLanguage = cursor.getColumnIndex("targetLanguage");
    if(indextargetLanguage != -1 && !cursor.isNull(indextargetLanguage)) {
      model.targetLanguage = cursor.getString(indextargetLanguage);
    } else {
      model.targetLanguage = null;
    }

    // A missing or NULL id sets 0, which makes exists return false for this model without running
    // a query.
    int indexid = cursor.getColumnIndex("id");
    if(indexid != -1 && !cursor.isNull(indexid)) {
      model.setId(cursor.getLong(indexid));
    } else {
      model.setId(0);
    }

    int indexguid = cursor.getColumnIndex("guid");
    if(indexguid != -1 && !cursor.isNull(indexguid)) {
      model.setGuid(cursor.getString(indexguid));
    } else {
      model.setGuid(null);
    }

    int indexidString = cursor.getColumnIndex("idString");
    if(indexidString != -1 && !cursor.isNull(indexidString)) {
      model.setIdString(cursor.getString(indexidString));
    } else {
      model.setIdString(null);
    }

    int indexcreatedAt = cursor.getColumnIndex("createdAt");
    if(indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
      // The holder's DateConverter turns the stored long back into a Date, the inverse of the
      // write path.
      model.setCreatedAt(typeConverterDateConverter.getModelValue(cursor.getLong(indexcreatedAt)));
    } else {
      model.setCreatedAt(null);
    }

    int indexupdatedAt = cursor.getColumnIndex("updatedAt");
    if(indexupdatedAt != -1 && !cursor.isNull(indexupdatedAt)) {
      model.setUpdatedAt(typeConverterDateConverter.getModelValue(cursor.getLong(indexupdatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  @Override
  public final boolean exists(Dictionary model, DatabaseWrapper wrapper) {
    // The id check short-circuits, so a model with id 0 or less counts as absent without touching
    // the database. Otherwise the method counts rows matching the primary-key clause, effectively
    // SELECT COUNT(*) FROM Dictionary WHERE id equals the model's id, and any count above 0 means
    // the row exists.
    return model.getId() > 0 && new Select(Method.count()).from(Dictionary.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Dictionary model) {
    // id is the only primary key, so the clause is a single equality; for a model with id 7 it
    // matches only the row where `id` = 7.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Dictionary_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Dictionary newInstance() {
    // Returns a new, empty Dictionary for callers to fill, for example through loadFromCursor.
    return new Dictionary();
  }

  public final BaseProperty getProperty(String name) {
    // Looks up a column property through Dictionary_Table, passing the name unchanged.
    return Dictionary_Table.getProperty(name);
  }
}
