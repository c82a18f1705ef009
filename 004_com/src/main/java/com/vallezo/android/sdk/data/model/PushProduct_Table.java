/*
 * Maps PushProduct objects to and from the `PushProduct` SQLite table through the DBFlow
 * ModelAdapter contract. The static Property fields name each column for query building, and
 * getProperty looks them up by column name. The bind methods turn a model into ContentValues or
 * into positional parameters for the SQL strings returned by the query methods, and loadFromCursor
 * does the reverse for one row. Collection, map and date fields pass through converter instances
 * held by the adapter, and the static properties reach those converters lazily through small
 * getter classes. Column order is repeated in ALL_COLUMN_PROPERTIES, the SQL strings and every
 * bind method, so a column change must be made in all of them together.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;

import com.vallezo.android.sdk.data.converter.ListIntegerConverter;
import com.vallezo.android.sdk.data.converter.ListStringConverter;
import com.vallezo.android.sdk.data.converter.SetPeopleConverter;
import com.vallezo.android.sdk.data.converter.SetStringConverter;
import com.vallezo.android.sdk.data.converter.StorageConverter;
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
import java.util.Set;

/**
 * One adapter instance per database is expected; the converter getters below fetch it through
 * FlowManager and cast it back to this class.
 */
public final class PushProduct_Table extends ModelAdapter<PushProduct> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(PushProduct.class, "id");

  /**
   * Read and written through the model's getter and setter rather than its field, unlike title and
   * the other plain columns.
   */
  public static final Property<String> guid = new Property<String>(PushProduct.class, "guid");

  public static final Property<String> idString = new Property<String>(PushProduct.class, "idString");

  /**
   * Custom converter 
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(PushProduct.class, "createdAt",
      true,
      new CreatedAtConverterGetter());

  /**
   * Custom converter 
   */
  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(PushProduct.class, "updatedAt",
      true,
      new UpdatedAtConverterGetter());

  /**
   * The whole set is serialized into one TEXT value by SetPeopleConverter, so a query compares
   * against the encoded string, not against single elements.
   */
  public static final TypeConvertedProperty<String, Set<People>> publishers = new TypeConvertedProperty<String, Set<People>>(PushProduct.class, "publishers",
      true,
      new PublishersConverterGetter());

  /**
   * Uses the same SetPeopleConverter instance as publishers, so both columns share one encoding.
   */
  public static final TypeConvertedProperty<String, Set<People>> authors = new TypeConvertedProperty<String, Set<People>>(PushProduct.class, "authors",
      true,
      new AuthorsConverterGetter());

  /**
   * Shares SetStringConverter with formats; both are stored as one encoded TEXT value.
   */
  public static final TypeConvertedProperty<String, Set<String>> tags = new TypeConvertedProperty<String, Set<String>>(PushProduct.class, "tags",
      true,
      new TagsConverterGetter());

  /**
   * A list of integers kept as one TEXT value through ListIntegerConverter, not as an INTEGER
   * column.
   */
  public static final TypeConvertedProperty<String, List<Integer>> domains = new TypeConvertedProperty<String, List<Integer>>(PushProduct.class, "domains",
      true,
      new DomainsConverterGetter());

  public static final TypeConvertedProperty<String, List<String>> category = new TypeConvertedProperty<String, List<String>>(PushProduct.class, "category",
      true,
      new CategoryConverterGetter());

  public static final TypeConvertedProperty<String, Set<String>> formats = new TypeConvertedProperty<String, Set<String>>(PushProduct.class, "formats",
      true,
      new FormatsConverterGetter());

  /**
   * Shares StorageConverter with covers; the nested map is flattened into a single TEXT column.
   */
  public static final TypeConvertedProperty<String, Map<String, Map<String, Link>>> storage = new TypeConvertedProperty<String, Map<String, Map<String, Link>>>(PushProduct.class, "storage",
      true,
      new StorageConverterGetter());

  public static final TypeConvertedProperty<String, Map<String, Map<String, Link>>> covers = new TypeConvertedProperty<String, Map<String, Map<String, Link>>>(PushProduct.class, "covers",
      true,
      new CoversConverterGetter());

  public static final Property<String> title = new Property<String>(PushProduct.class, "title");

  public static final Property<String> name = new Property<String>(PushProduct.class, "name");

  public static final Property<String> summary = new Property<String>(PushProduct.class, "summary");

  public static final Property<String> description = new Property<String>(PushProduct.class, "description");

  public static final Property<String> company = new Property<String>(PushProduct.class, "company");

  public static final Property<String> officialComment = new Property<String>(PushProduct.class, "officialComment");

  public static final Property<String> textContent = new Property<String>(PushProduct.class, "textContent");

  /**
   * Bound with bindLong and read with getIntOrDefault, so a NULL or missing value loads as 0.
   */
  public static final Property<Integer> rs = new Property<Integer>(PushProduct.class, "rs");

  /**
   * Declared REAL in the table; written through bindDouble, so the float is widened on the way in
   * and narrowed again by getFloatOrDefault.
   */
  public static final Property<Float> rating = new Property<Float>(PushProduct.class, "rating");

  public static final Property<String> ownerId = new Property<String>(PushProduct.class, "ownerId");

  public static final Property<String> distributeChannel = new Property<String>(PushProduct.class, "distributeChannel");

  public static final Property<String> coverUrl = new Property<String>(PushProduct.class, "coverUrl");

  public static final Property<String> recordId = new Property<String>(PushProduct.class, "recordId");

  /**
   * Plain INTEGER column; bound with bindLong, so the model can never write NULL here.
   */
  public static final Property<Integer> ebook_id = new Property<Integer>(PushProduct.class, "ebook_id");

  public static final Property<Integer> book_type = new Property<Integer>(PushProduct.class, "book_type");

  /**
   * Not created here but taken from the DatabaseHolder in the constructor, so every table sharing
   * that holder uses the same Date converter.
   */
  final DateConverter global_typeConverterDateConverter;

  /**
   * Each converter is one instance per adapter and is reused by the bind methods, loadFromCursor
   * and the static getters; ListStringConverter serves only category.
   */
  final ListStringConverter typeConverterListStringConverter = new ListStringConverter();

  final ListIntegerConverter typeConverterListIntegerConverter = new ListIntegerConverter();

  final StorageConverter typeConverterStorageConverter = new StorageConverter();

  final SetStringConverter typeConverterSetStringConverter = new SetStringConverter();

  final SetPeopleConverter typeConverterSetPeopleConverter = new SetPeopleConverter();

  /**
   * Both arguments come from DBFlow's database setup; the date converter must be resolved here
   * because it lives in the holder, not in this class.
   */
  public PushProduct_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registered a DateConverter for Date; any other registered type
    // makes construction fail with ClassCastException.
    global_typeConverterDateConverter = ((DateConverter)holder.getTypeConverterForClass(Date.class));
  }

  @Override
  public final Class<PushProduct> getModelClass() {
    return PushProduct.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name is used as a literal identifier in the SQL built elsewhere.
    return "`PushProduct`";
  }

  @Override
  public final PushProduct newInstance() {
    // Called by DBFlow to get an empty model before loadFromCursor fills it.
    return new PushProduct();
  }

  /**
   * Resolves a column name to its static Property so callers can build typed conditions from a
   * name string.
   */
  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks only when missing, so "title" and "`title`" both become "`title`" and hit the
    // same case; matching stays case-sensitive.
    final String quotedName = QueryBuilder.quoteIfNeeded(columnName);
    switch (quotedName) {
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`publishers`": {
        return publishers;
      }
      case "`authors`": {
        return authors;
      }
      case "`tags`": {
        return tags;
      }
      case "`domains`": {
        return domains;
      }
      case "`category`": {
        return category;
      }
      case "`formats`": {
        return formats;
      }
      case "`storage`": {
        return storage;
      }
      case "`covers`": {
        return covers;
      }
      case "`title`": {
        return title;
      }
      case "`name`": {
        return name;
      }
      case "`summary`": {
        return summary;
      }
      case "`description`": {
        return description;
      }
      case "`company`": {
        return company;
      }
      case "`officialComment`": {
        return officialComment;
      }
      case "`textContent`": {
        return textContent;
      }
      case "`rs`": {
        return rs;
      }
      case "`rating`": {
        return rating;
      }
      case "`ownerId`": {
        return ownerId;
      }
      case "`distributeChannel`": {
        return distributeChannel;
      }
      case "`coverUrl`": {
        return coverUrl;
      }
      case "`recordId`": {
        return recordId;
      }
      case "`ebook_id`": {
        return ebook_id;
      }
      case "`book_type`": {
        return book_type;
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
      // Any unmatched name, including a different letter case, ends here instead of returning
      // null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(PushProduct model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(PushProduct model) {
    // Boxed to Number for the saver, which compares it with 0 to decide how to insert.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned unquoted, unlike the backtick-quoted keys used in getProperty and ContentValues.
    return "id";
  }

  @Override
  public final ModelSaver<PushProduct> createSingleModelSaver() {
    // The auto-increment saver relies on getAutoIncrementingId and updateAutoIncrement above to
    // write the generated id back into the model.
    return new AutoIncrementModelSaver<PushProduct>();
  }

  /**
   * Order matches the CREATE TABLE column order, with id after book_type rather than first; keep
   * it in step when adding a column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{title, name, summary, description, company, officialComment, textContent, rs, rating, ownerId, distributeChannel, publishers, authors, tags, domains, category, formats, storage, covers, coverUrl, recordId, ebook_id, book_type, id, guid, idString, createdAt, updatedAt};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, PushProduct model) {
    contentValues.put("`title`", model.title);
    contentValues.put("`name`", model.name);
    contentValues.put("`summary`", model.summary);
    contentValues.put("`description`", model.description);
    contentValues.put("`company`", model.company);
    contentValues.put("`officialComment`", model.officialComment);
    contentValues.put("`textContent`", model.textContent);
    contentValues.put("`rs`", model.rs);
    contentValues.put("`rating`", model.rating);
    contentValues.put("`ownerId`", model.ownerId);
    contentValues.put("`distributeChannel`", model.distributeChannel);
    // Each converted field is encoded only when non-null; a null collection is stored as SQL NULL
    // and never reaches the converter.
    contentValues.put("`publishers`", model.publishers != null ? typeConverterSetPeopleConverter.getDBValue(model.publishers) : null);
    contentValues.put("`authors`", model.authors != null ? typeConverterSetPeopleConverter.getDBValue(model.authors) : null);
    contentValues.put("`tags`", model.tags != null ? typeConverterSetStringConverter.getDBValue(model.tags) : null);
    contentValues.put("`domains`", model.domains != null ? typeConverterListIntegerConverter.getDBValue(model.domains) : null);
    contentValues.put("`category`", model.category != null ? typeConverterListStringConverter.getDBValue(model.category) : null);
    contentValues.put("`formats`", model.formats != null ? typeConverterSetStringConverter.getDBValue(model.formats) : null);
    contentValues.put("`storage`", model.storage != null ? typeConverterStorageConverter.getDBValue(model.storage) : null);
    contentValues.put("`covers`", model.covers != null ? typeConverterStorageConverter.getDBValue(model.covers) : null);
    contentValues.put("`coverUrl`", model.coverUrl);
    contentValues.put("`recordId`", model.recordId);
    contentValues.put("`ebook_id`", model.ebook_id);
    contentValues.put("`book_type`", model.book_type);
    // guid and idString come through getters because these values are set through accessors in
    // loadFromCursor too.
    contentValues.put("`guid`", model.getGuid());
    contentValues.put("`idString`", model.getIdString());
    // A null date is stored as NULL; otherwise the shared DateConverter turns it into the Long
    // stored in the INTEGER column.
    contentValues.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    contentValues.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, PushProduct model) {
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PushProduct model, int start) {
    statement.bindStringOrNull(1 + start, model.title);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.summary);
    statement.bindStringOrNull(4 + start, model.description);
    statement.bindStringOrNull(5 + start, model.company);
    statement.bindStringOrNull(6 + start, model.officialComment);
    statement.bindStringOrNull(7 + start, model.textContent);
    // rs, ebook_id and book_type are bound with bindLong, so they always send a number and never
    // NULL.
    statement.bindLong(8 + start, model.rs);
    // bindDouble widens the float rating; SQLite stores it in the REAL column.
    statement.bindDouble(9 + start, model.rating);
    statement.bindStringOrNull(10 + start, model.ownerId);
    statement.bindStringOrNull(11 + start, model.distributeChannel);
    statement.bindStringOrNull(12 + start, model.publishers != null ? typeConverterSetPeopleConverter.getDBValue(model.publishers) : null);
    statement.bindStringOrNull(13 + start, model.authors != null ? typeConverterSetPeopleConverter.getDBValue(model.authors) : null);
    statement.bindStringOrNull(14 + start, model.tags != null ? typeConverterSetStringConverter.getDBValue(model.tags) : null);
    statement.bindStringOrNull(15 + start, model.domains != null ? typeConverterListIntegerConverter.getDBValue(model.domains) : null);
    statement.bindStringOrNull(16 + start, model.category != null ? typeConverterListStringConverter.getDBValue(model.category) : null);
    statement.bindStringOrNull(17 + start, model.formats != null ? typeConverterSetStringConverter.getDBValue(model.formats) : null);
    statement.bindStringOrNull(18 + start, model.storage != null ? typeConverterStorageConverter.getDBValue(model.storage) : null);
    statement.bindStringOrNull(19 + start, model.covers != null ? typeConverterStorageConverter.getDBValue(model.covers) : null);
    statement.bindStringOrNull(20 + start, model.coverUrl);
    statement.bindStringOrNull(21 + start, model.recordId);
    statement.bindLong(22 + start, model.ebook_id);
    statement.bindLong(23 + start, model.book_type);
    statement.bindStringOrNull(24 + start, model.getGuid());
    statement.bindStringOrNull(25 + start, model.getIdString());
    // bindNumberOrNull is used for the dates because the converted Long may be null when the model
    // has no date.
    statement.bindNumberOrNull(26 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(27 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PushProduct model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PushProduct model) {
    statement.bindStringOrNull(1, model.title);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.summary);
    statement.bindStringOrNull(4, model.description);
    statement.bindStringOrNull(5, model.company);
    statement.bindStringOrNull(6, model.officialComment);
    statement.bindStringOrNull(7, model.textContent);
    statement.bindLong(8, model.rs);
    statement.bindDouble(9, model.rating);
    statement.bindStringOrNull(10, model.ownerId);
    statement.bindStringOrNull(11, model.distributeChannel);
    statement.bindStringOrNull(12, model.publishers != null ? typeConverterSetPeopleConverter.getDBValue(model.publishers) : null);
    statement.bindStringOrNull(13, model.authors != null ? typeConverterSetPeopleConverter.getDBValue(model.authors) : null);
    statement.bindStringOrNull(14, model.tags != null ? typeConverterSetStringConverter.getDBValue(model.tags) : null);
    statement.bindStringOrNull(15, model.domains != null ? typeConverterListIntegerConverter.getDBValue(model.domains) : null);
    statement.bindStringOrNull(16, model.category != null ? typeConverterListStringConverter.getDBValue(model.category) : null);
    statement.bindStringOrNull(17, model.formats != null ? typeConverterSetStringConverter.getDBValue(model.formats) : null);
    statement.bindStringOrNull(18, model.storage != null ? typeConverterStorageConverter.getDBValue(model.storage) : null);
    statement.bindStringOrNull(19, model.covers != null ? typeConverterStorageConverter.getDBValue(model.covers) : null);
    statement.bindStringOrNull(20, model.coverUrl);
    statement.bindStringOrNull(21, model.recordId);
    statement.bindLong(22, model.ebook_id);
    statement.bindLong(23, model.book_type);
    // Position 24 rewrites id to its own value, matching the `id`=? entry in the SET list.
    statement.bindLong(24, model.getId());
    statement.bindStringOrNull(25, model.getGuid());
    statement.bindStringOrNull(26, model.getIdString());
    statement.bindNumberOrNull(27, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(28, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // The WHERE value; with id 0 the update matches no row.
    statement.bindLong(29, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PushProduct model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PushProduct`(`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`recordId`,`ebook_id`,`book_type`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PushProduct`(`id`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`recordId`,`ebook_id`,`book_type`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PushProduct` SET `title`=?,`name`=?,`summary`=?,`description`=?,`company`=?,`officialComment`=?,`textContent`=?,`rs`=?,`rating`=?,`ownerId`=?,`distributeChannel`=?,`publishers`=?,`authors`=?,`tags`=?,`domains`=?,`category`=?,`formats`=?,`storage`=?,`covers`=?,`coverUrl`=?,`recordId`=?,`ebook_id`=?,`book_type`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PushProduct` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PushProduct`(`title` TEXT, `name` TEXT, `summary` TEXT, `description` TEXT, `company` TEXT, `officialComment` TEXT, `textContent` TEXT, `rs` INTEGER, `rating` REAL, `ownerId` TEXT, `distributeChannel` TEXT, `publishers` TEXT, `authors` TEXT, `tags` TEXT, `domains` TEXT, `category` TEXT, `formats` TEXT, `storage` TEXT, `covers` TEXT, `coverUrl` TEXT, `recordId` TEXT, `ebook_id` INTEGER, `book_type` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PushProduct model) {
    // getStringOrDefault yields null when the column is missing or NULL.
    model.title = cursor.getStringOrDefault("title");
    model.name = cursor.getStringOrDefault("name");
    model.summary = cursor.getStringOrDefault("summary");
    model.description = cursor.getStringOrDefault("description");
    model.company = cursor.getStringOrDefault("company");
    model.officialComment = cursor.getStringOrDefault("officialComment");
    model.textContent = cursor.getStringOrDefault("textContent");
    // getIntOrDefault yields 0 for a missing or NULL column, so a stored NULL cannot be told apart
    // from 0 after loading.
    model.rs = cursor.getIntOrDefault("rs");
    model.rating = cursor.getFloatOrDefault("rating");
    model.ownerId = cursor.getStringOrDefault("ownerId");
    model.distributeChannel = cursor.getStringOrDefault("distributeChannel");
    // Looks up the index once; -1 means the cursor has no such column.
    int index_publishers = cursor.getColumnIndex("publishers");
    if(index_publishers != -1 && !cursor.isNull(index_publishers)) {
      model.publishers = typeConverterSetPeopleConverter.getModelValue(cursor.getString(index_publishers));
    } else  {
      // The converter still gets called with null for a missing or NULL column, so it alone
      // decides what the field holds in that case.
      model.publishers = typeConverterSetPeopleConverter.getModelValue(null);
    }

    int index_authors = cursor.getColumnIndex("authors");
    if(index_authors != -1 && !cursor.isNull(index_authors)) {
      model.authors = typeConverterSetPeopleConverter.getModelValue(cursor.getString(index_authors));
    } else  {
      model.authors = typeConverterSetPeopleConverter.getModelValue(null);
    }

    int index_tags = cursor.getColumnIndex("tags");
    if(index_tags != -1 && !cursor.isNull(index_tags)) {
      model.tags = typeConverterSetStringConverter.getModelValue(cursor.getString(index_tags));
    } else  {
      model.tags = typeConverterSetStringConverter.getModelValue(null);
    }

    int index_domains = cursor.getColumnIndex("domains");
    if(index_domains != -1 && !cursor.isNull(index_domains)) {
      model.domains = typeConverterListIntegerConverter.getModelValue(cursor.getString(index_domains));
    } else  {
      model.domains = typeConverterListIntegerConverter.getModelValue(null);
    }

    int index_category = cursor.getColumnIndex("category");
    if(index_category != -1 && !cursor.isNull(index_category)) {
      model.category = typeConverterListStringConverter.getModelValue(cursor.getString(index_category));
    } else  {
      model.category = typeConverterListStringConverter.getModelValue(null);
    }

    int index_formats = cursor.getColumnIndex("formats");
    if(index_formats != -1 && !cursor.isNull(index_formats)) {
      model.formats = typeConverterSetStringConverter.getModelValue(cursor.getString(index_formats));
    } else  {
      model.formats = typeConverterSetStringConverter.getModelValue(null);
    }

    int index_storage = cursor.getColumnIndex("storage");
    if(index_storage != -1 && !cursor.isNull(index_storage)) {
      model.storage = typeConverterStorageConverter.getModelValue(cursor.getString(index_storage));
    } else  {
      model.storage = typeConverterStorageConverter.getModelValue(null);
    }

    int index_covers = cursor.getColumnIndex("covers");
    if(index_covers != -1 && !cursor.isNull(index_covers)) {
      model.covers = typeConverterStorageConverter.getModelValue(cursor.getString(index_covers));
    } else  {
      model.covers = typeConverterStorageConverter.getModelValue(null);
    }

    model.coverUrl = cursor.getStringOrDefault("coverUrl");
    model.recordId = cursor.getStringOrDefault("recordId");
    model.ebook_id = cursor.getIntOrDefault("ebook_id");
    model.book_type = cursor.getIntOrDefault("book_type");
    // A row read without an id column loads with id 0, which exists treats as unsaved.
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    // Dates are read as long and converted back through the same holder converter used when
    // binding.
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else  {
      // A missing or NULL date goes through the converter with null rather than being set to null
      // directly.
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }

    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else  {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(PushProduct model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf().from(PushProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PushProduct model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * The static properties are built before any adapter exists, so this getter fetches the live
   * adapter on demand and returns its converter instance.
   */
  static final class AuthorsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast needs FlowManager to map modelClass to this adapter; any other class fails with
      // ClassCastException.
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterSetPeopleConverter;
    }
  }

  static final class CategoryConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterListStringConverter;
    }
  }

  static final class CoversConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      // Returns the same StorageConverter instance as StorageConverterGetter, since covers and
      // storage share an encoding.
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStorageConverter;
    }
  }

  static final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      // Returns the holder-provided date converter set in the constructor, not a converter owned
      // by this class.
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  }

  static final class DomainsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterListIntegerConverter;
    }
  }

  static final class FormatsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterSetStringConverter;
    }
  }

  static final class PublishersConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterSetPeopleConverter;
    }
  }

  static final class StorageConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterStorageConverter;
    }
  }

  static final class TagsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      // Shares the SetStringConverter with FormatsConverterGetter.
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterSetStringConverter;
    }
  }

  static final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public  TypeConverter getTypeConverter(Class<?> modelClass) {
      // Same shared date converter as CreatedAtConverterGetter, so both timestamp columns convert
      // identically.
      return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  }
}
