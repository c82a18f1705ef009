/*
 * Maps Product objects to and from the SQLite table `Product` for DBFlow. It turns a model into
 * ContentValues or into positional statement bindings, and fills a model back from a Cursor. It
 * also supplies the table's SQL text, its primary-key condition and an existence check.
 * Collection, storage and date fields pass through converter instances held by the adapter and are
 * stored as TEXT or INTEGER columns. The column order in the insert queries must match the bind
 * positions used in the two statement-binding methods.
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
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * Adapter for Product rows. Every field read and write uses the model's fields or its accessors
 * directly, so renaming a Product member means changing the matching lines here.
 */
@SuppressWarnings("all")
public final class Product_Adapter extends ModelAdapter<Product> {

  /**
   * Converter instances belong to this adapter and are reused for every row it handles. Each one
   * is called only with a non-null field value.
   */
  private final ListStringConverter listStringConverter = new ListStringConverter();

  private final ListIntegerConverter listIntegerConverter = new ListIntegerConverter();

  /**
   * Used for both the storage and covers columns, so both fields share one text encoding.
   */
  private final StorageConverter storageConverter = new StorageConverter();

  /**
   * Serves both the tags and formats columns.
   */
  private final SetStringConverter setStringConverter = new SetStringConverter();

  /**
   * Serves both the publishers and authors columns.
   */
  private final SetPeopleConverter setPeopleConverter = new SetPeopleConverter();

  /**
   * Comes from the database holder rather than being created here, so dates use whatever Date
   * converter the holder has registered.
   */
  private final DateConverter dateConverter;

  /**
   * The converters must be ready before any bind or load call, because those methods use them
   * without null checks on the converter itself.
   */
  public Product_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; any other
    // registered type makes construction throw ClassCastException.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Product> getModelClass() {
    return Product.class;
  }

  @Override
  public final String getTableName() {
    return "`Product`";
  }

  /**
   * Called after an insert to copy the new row id back into the model, narrowing the Number to a
   * long.
   */
  @Override
  public final void updateAutoIncrement(Product model, Number id) {
    model.setId(id.longValue());
  }

  /**
   * Returns the model's current id. exists treats 0 as "not yet stored".
   */
  @Override
  public final Number getAutoIncrementingId(Product model) {
    return model.getId();
  }

  /**
   * Names the primary-key column that getCreationQuery declares as INTEGER PRIMARY KEY
   * AUTOINCREMENT.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Delegates to Product_Table, so the column list lives in one place.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return Product_Table.getAllColumnProperties();
  }

  /**
   * Fills ContentValues for every column except id, so SQLite assigns the key on insert.
   * bindToContentValues adds id on top of this.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Product model) {
    String v;
    Long time;

    // A null field is stored with putNull rather than skipped, so an update clears the column
    // instead of leaving its old value.
    if (model.title != null) {
      values.put(Product_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(Product_Table.title.getCursorKey());
    }
    if (model.name != null) {
      values.put(Product_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(Product_Table.name.getCursorKey());
    }
    if (model.summary != null) {
      values.put(Product_Table.summary.getCursorKey(), model.summary);
    } else {
      values.putNull(Product_Table.summary.getCursorKey());
    }
    if (model.description != null) {
      values.put(Product_Table.description.getCursorKey(), model.description);
    } else {
      values.putNull(Product_Table.description.getCursorKey());
    }
    if (model.company != null) {
      values.put(Product_Table.company.getCursorKey(), model.company);
    } else {
      values.putNull(Product_Table.company.getCursorKey());
    }
    if (model.officialComment != null) {
      values.put(Product_Table.officialComment.getCursorKey(), model.officialComment);
    } else {
      values.putNull(Product_Table.officialComment.getCursorKey());
    }
    if (model.textContent != null) {
      values.put(Product_Table.textContent.getCursorKey(), model.textContent);
    } else {
      values.putNull(Product_Table.textContent.getCursorKey());
    }
    // rs and rating are written without a null check because loadFromCursor treats them as
    // primitives, restoring 0 and 0f for NULL.
    values.put(Product_Table.rs.getCursorKey(), model.rs);
    values.put(Product_Table.rating.getCursorKey(), model.rating);
    if (model.ownerId != null) {
      values.put(Product_Table.ownerId.getCursorKey(), model.ownerId);
    } else {
      values.putNull(Product_Table.ownerId.getCursorKey());
    }
    if (model.distributeChannel != null) {
      values.put(Product_Table.distributeChannel.getCursorKey(), model.distributeChannel);
    } else {
      values.putNull(Product_Table.distributeChannel.getCursorKey());
    }
    // The converter runs only for a non-null collection. If it returns null, the column is still
    // written as NULL.
    v = model.publishers != null ? setPeopleConverter.getDBValue(model.publishers) : null;
    if (v != null) {
      values.put(Product_Table.publishers.getCursorKey(), v);
    } else {
      values.putNull(Product_Table.publishers.getCursorKey());
    }
    v = model.authors != null ? setPeopleConverter.getDBValue(model.authors) : null;
    if (v != null) {
      values.put(Product_Table.authors.getCursorKey(), v);
    } else {
      values.putNull(Product_Table.authors.getCursorKey());
    }
    v = model.tags != null ? setStringConverter.getDBValue(model.tags) : null;
    if (v != null) {
      values.put(Product_Table.tags.getCursorKey(), v);
    } else {
      values.putNull(Product_Table.tags.getCursorKey());
    }
    v = model.domains != null ? listIntegerConverter.getDBValue(model.domains) : null;
    if (v != null) {
      values.put(Product_Table.domains.getCursorKey(), v);
    } else {
      values.putNull(Product_Table.domains.getCursorKey());
    }
    v = model.category != null ? listStringConverter.getDBValue(model.category) : null;
    if (v != null) {
      values.put(Product_Table.category.getCursorKey(), v);
    } else {
      values.putNull(Product_Table.category.getCursorKey());
    }
    v = model.formats != null ? setStringConverter.getDBValue(model.formats) : null;
    if (v != null) {
      values.put(Product_Table.formats.getCursorKey(), v);
    } else {
      values.putNull(Product_Table.formats.getCursorKey());
    }
    // storage and covers go through the same converter, so they produce text in the same format.
    v = model.storage != null ? storageConverter.getDBValue(model.storage) : null;
    if (v != null) {
      values.put(Product_Table.storage.getCursorKey(), v);
    } else {
      values.putNull(Product_Table.storage.getCursorKey());
    }
    v = model.covers != null ? storageConverter.getDBValue(model.covers) : null;
    if (v != null) {
      values.put(Product_Table.covers.getCursorKey(), v);
    } else {
      values.putNull(Product_Table.covers.getCursorKey());
    }
    if (model.coverUrl != null) {
      values.put(Product_Table.coverUrl.getCursorKey(), model.coverUrl);
    } else {
      values.putNull(Product_Table.coverUrl.getCursorKey());
    }
    // These fields are reached through accessors rather than directly, unlike the fields above.
    if (model.getGuid() != null) {
      values.put(Product_Table.guid.getCursorKey(), model.getGuid());
    } else {
      values.putNull(Product_Table.guid.getCursorKey());
    }
    if (model.getIdString() != null) {
      values.put(Product_Table.idString.getCursorKey(), model.getIdString());
    } else {
      values.putNull(Product_Table.idString.getCursorKey());
    }
    // Dates go through the holder's converter as a Long and land in the INTEGER columns createdAt
    // and updatedAt.
    time = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (time != null) {
      values.put(Product_Table.createdAt.getCursorKey(), time);
    } else {
      values.putNull(Product_Table.createdAt.getCursorKey());
    }
    time = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (time != null) {
      values.put(Product_Table.updatedAt.getCursorKey(), time);
    } else {
      values.putNull(Product_Table.updatedAt.getCursorKey());
    }
  }

  /**
   * Puts id first and then the remaining columns, giving the full row used for updates.
   */
  @Override
  public final void bindToContentValues(ContentValues values, Product model) {
    values.put(Product_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 24 non-id columns in the exact order of getInsertStatementQuery, each at its fixed
   * position plus start. With start 0, title binds at 1 and updatedAt at 24. With start 1, from
   * bindToStatement, they bind at 2 and 25.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Product model,
      int start) {
    String v;
    Long time;

    // Every position is bound, with bindNull for a null value. Skipping a slot would leave the
    // previous row's value in a reused statement.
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
    // rs goes through bindLong and rating through bindDouble, widening the int and float fields.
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
    // Converted collections use the same null rules as bindToInsertValues, so both write paths
    // store the same text.
    v = model.publishers != null ? setPeopleConverter.getDBValue(model.publishers) : null;
    if (v != null) {
      statement.bindString(12 + start, v);
    } else {
      statement.bindNull(12 + start);
    }
    v = model.authors != null ? setPeopleConverter.getDBValue(model.authors) : null;
    if (v != null) {
      statement.bindString(13 + start, v);
    } else {
      statement.bindNull(13 + start);
    }
    v = model.tags != null ? setStringConverter.getDBValue(model.tags) : null;
    if (v != null) {
      statement.bindString(14 + start, v);
    } else {
      statement.bindNull(14 + start);
    }
    v = model.domains != null ? listIntegerConverter.getDBValue(model.domains) : null;
    if (v != null) {
      statement.bindString(15 + start, v);
    } else {
      statement.bindNull(15 + start);
    }
    v = model.category != null ? listStringConverter.getDBValue(model.category) : null;
    if (v != null) {
      statement.bindString(16 + start, v);
    } else {
      statement.bindNull(16 + start);
    }
    v = model.formats != null ? setStringConverter.getDBValue(model.formats) : null;
    if (v != null) {
      statement.bindString(17 + start, v);
    } else {
      statement.bindNull(17 + start);
    }
    v = model.storage != null ? storageConverter.getDBValue(model.storage) : null;
    if (v != null) {
      statement.bindString(18 + start, v);
    } else {
      statement.bindNull(18 + start);
    }
    v = model.covers != null ? storageConverter.getDBValue(model.covers) : null;
    if (v != null) {
      statement.bindString(19 + start, v);
    } else {
      statement.bindNull(19 + start);
    }
    if (model.coverUrl != null) {
      statement.bindString(20 + start, model.coverUrl);
    } else {
      statement.bindNull(20 + start);
    }
    if (model.getGuid() != null) {
      statement.bindString(21 + start, model.getGuid());
    } else {
      statement.bindNull(21 + start);
    }
    if (model.getIdString() != null) {
      statement.bindString(22 + start, model.getIdString());
    } else {
      statement.bindNull(22 + start);
    }
    // Positions 23 and 24 hold the converted Long dates.
    time = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (time != null) {
      statement.bindLong(23 + start, time);
    } else {
      statement.bindNull(23 + start);
    }
    time = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (time != null) {
      statement.bindLong(24 + start, time);
    } else {
      statement.bindNull(24 + start);
    }
  }

  /**
   * Binds id at position 1 and shifts all other columns by one, giving 25 bound values in the
   * column order of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, Product model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Leaves out id, so the database assigns it. The column order here fixes the positions 1 to 24
   * used in bindToInsertStatement.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Product`(`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Holds 25 placeholders, with `id` first, matching the positions used by bindToStatement.
    return "INSERT INTO `Product`(`id`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Lists id after coverUrl, unlike the insert queries. That is harmless because loadFromCursor
   * finds columns by name, not position. Dates and rs are INTEGER, rating is REAL, and converted
   * collections are TEXT.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Product`(`title` TEXT,`name` TEXT,`summary` TEXT,`description` TEXT,`company` TEXT,`officialComment` TEXT,`textContent` TEXT,`rs` INTEGER,`rating` REAL,`ownerId` TEXT,`distributeChannel` TEXT,`publishers` TEXT,`authors` TEXT,`tags` TEXT,`domains` TEXT,`category` TEXT,`formats` TEXT,`storage` TEXT,`covers` TEXT,`coverUrl` TEXT,`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  /**
   * Sets every Product field from the cursor's current row. A missing column or a NULL value
   * resets the field to null or zero, so a reused model keeps no stale values.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, Product model) {
    int index;
    // getColumnIndex returns -1 when the query did not select this column. That case is handled
    // the same way as a NULL value.
    index = cursor.getColumnIndex("title");
    if (index != -1 && !cursor.isNull(index)) {
      model.title = cursor.getString(index);
    } else {
      model.title = null;
    }
    index = cursor.getColumnIndex("name");
    if (index != -1 && !cursor.isNull(index)) {
      model.name = cursor.getString(index);
    } else {
      model.name = null;
    }
    index = cursor.getColumnIndex("summary");
    if (index != -1 && !cursor.isNull(index)) {
      model.summary = cursor.getString(index);
    } else {
      model.summary = null;
    }
    index = cursor.getColumnIndex("description");
    if (index != -1 && !cursor.isNull(index)) {
      model.description = cursor.getString(index);
    } else {
      model.description = null;
    }
    index = cursor.getColumnIndex("company");
    if (index != -1 && !cursor.isNull(index)) {
      model.company = cursor.getString(index);
    } else {
      model.company = null;
    }
    index = cursor.getColumnIndex("officialComment");
    if (index != -1 && !cursor.isNull(index)) {
      model.officialComment = cursor.getString(index);
    } else {
      model.officialComment = null;
    }
    index = cursor.getColumnIndex("textContent");
    if (index != -1 && !cursor.isNull(index)) {
      model.textContent = cursor.getString(index);
    } else {
      model.textContent = null;
    }
    // A NULL or missing rs becomes 0, matching how the primitive field would look on a new
    // Product.
    index = cursor.getColumnIndex("rs");
    if (index != -1 && !cursor.isNull(index)) {
      model.rs = cursor.getInt(index);
    } else {
      model.rs = 0;
    }
    // rating is read with getFloat even though the column is REAL, so values narrow to float
    // precision.
    index = cursor.getColumnIndex("rating");
    if (index != -1 && !cursor.isNull(index)) {
      model.rating = cursor.getFloat(index);
    } else {
      model.rating = 0f;
    }
    index = cursor.getColumnIndex("ownerId");
    if (index != -1 && !cursor.isNull(index)) {
      model.ownerId = cursor.getString(index);
    } else {
      model.ownerId = null;
    }
    index = cursor.getColumnIndex("distributeChannel");
    if (index != -1 && !cursor.isNull(index)) {
      model.distributeChannel = cursor.getString(index);
    } else {
      model.distributeChannel = null;
    }
    // Stored text goes back through the same converter that wrote it. The converter only ever sees
    // non-NULL column text.
    index = cursor.getColumnIndex("publishers");
    if (index != -1 && !cursor.isNull(index)) {
      model.publishers = setPeopleConverter.getModelValue(cursor.getString(index));
    } else {
      model.publishers = null;
    }
    index = cursor.getColumnIndex("authors");
    if (index != -1 && !cursor.isNull(index)) {
      model.authors = setPeopleConverter.getModelValue(cursor.getString(index));
    } else {
      model.authors = null;
    }
    index = cursor.getColumnIndex("tags");
    if (index != -1 && !cursor.isNull(index)) {
      model.tags = setStringConverter.getModelValue(cursor.getString(index));
    } else {
      model.tags = null;
    }
    index = cursor.getColumnIndex("domains");
    if (index != -1 && !cursor.isNull(index)) {
      model.domains = listIntegerConverter.getModelValue(cursor.getString(index));
    } else {
      model.domains = null;
    }
    index = cursor.getColumnIndex("category");
    if (index != -1 && !cursor.isNull(index)) {
      model.category = listStringConverter.getModelValue(cursor.getString(index));
    } else {
      model.category = null;
    }
    index = cursor.getColumnIndex("formats");
    if (index != -1 && !cursor.isNull(index)) {
      model.formats = setStringConverter.getModelValue(cursor.getString(index));
    } else {
      model.formats = null;
    }
    index = cursor.getColumnIndex("storage");
    if (index != -1 && !cursor.isNull(index)) {
      model.storage = storageConverter.getModelValue(cursor.getString(index));
    } else {
      model.storage = null;
    }
    index = cursor.getColumnIndex("covers");
    if (index != -1 && !cursor.isNull(index)) {
      model.covers = storageConverter.getModelValue(cursor.getString(index));
    } else {
      model.covers = null;
    }
    index = cursor.getColumnIndex("coverUrl");
    if (index != -1 && !cursor.isNull(index)) {
      model.coverUrl = cursor.getString(index);
    } else {
      model.coverUrl = null;
    }
    // A NULL or missing id sets 0, which makes exists report false without querying.
    index = cursor.getColumnIndex("id");
    if (index != -1 && !cursor.isNull(index)) {
      model.setId(cursor.getLong(index));
    } else {
      model.setId(0);
    }
    index = cursor.getColumnIndex("guid");
    if (index != -1 && !cursor.isNull(index)) {
      model.setGuid(cursor.getString(index));
    } else {
      model.setGuid(null);
    }
    index = cursor.getColumnIndex("idString");
    if (index != -1 && !cursor.isNull(index)) {
      model.setIdString(cursor.getString(index));
    } else {
      model.setIdString(null);
    }
    // The stored Long goes back through the holder's Date converter. NULL gives a null date rather
    // than an epoch date.
    index = cursor.getColumnIndex("createdAt");
    if (index != -1 && !cursor.isNull(index)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index)));
    } else {
      model.setCreatedAt(null);
    }
    index = cursor.getColumnIndex("updatedAt");
    if (index != -1 && !cursor.isNull(index)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  /**
   * Answers whether a row with this model's id is already in the table, running a COUNT query only
   * when needed.
   */
  @Override
  public final boolean exists(Product model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits, so a model with id 0 or a negative id is never looked up and
    // counts as new. For example, id 5 runs a count on `id` = 5 and returns true if the count is 1
    // or more.
    return model.getId() > 0
    && new Select(Method.count()).from(Product.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Builds an AND group with a single condition, id equal to the model's id. exists uses it, and
   * updates and deletes use it through the base adapter.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(Product model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Product_Table.id.eq(model.getId()));
    return clause;
  }

  /**
   * Creates an empty Product, which loadFromCursor then fills field by field.
   */
  @Override
  public final Product newInstance() {
    return new Product();
  }

  /**
   * Looks up a column property by name through Product_Table and returns what that lookup gives
   * for an unknown name.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return Product_Table.getProperty(name);
  }
}
