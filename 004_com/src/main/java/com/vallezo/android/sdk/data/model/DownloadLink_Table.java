/*
 * Maps DownloadLink objects to rows of the DownloadsHistory SQLite table for DBFlow. It declares
 * typed column properties and the SQL text for create, insert, update and delete, and binds model
 * fields to statement slots or ContentValues in the same column order those strings list. Reads go
 * the other way through loadFromCursor. The id column auto-increments, so the plain insert omits
 * id and updateAutoIncrement writes the generated key back onto the model. Both date fields pass
 * through one DateConverter, fetched from the database holder at construction and stored as
 * INTEGER.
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

import java.util.Date;

public final class DownloadLink_Table extends ModelAdapter<DownloadLink> {
  /**
   * Converters for model
   **/
  final DateConverter global_typeConverterDateConverter;

  /**
   * Primary Keys
   **/
  public static final Property<Long> id = new Property<Long>(DownloadLink.class, "id");

  /**
   * Other Properties
   **/
  public static final Property<String> ext = new Property<String>(DownloadLink.class, "ext");

  public static final Property<String> provider = new Property<String>(DownloadLink.class, "provider");

  public static final Property<String> url = new Property<String>(DownloadLink.class, "url");

  public static final Property<String> md5 = new Property<String>(DownloadLink.class, "md5");

  public static final Property<Long> expires = new Property<Long>(DownloadLink.class, "expires");

  public static final Property<String> guid = new Property<String>(DownloadLink.class, "guid");

  public static final Property<String> idString = new Property<String>(DownloadLink.class, "idString");

  /**
   * The converter is not held here; it is resolved through the getter, which reads this adapter's
   * global_typeConverterDateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(DownloadLink.class, "createdAt", true,
      new DownloadLinkCreatedAtConverterGetter());

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(DownloadLink.class, "updatedAt", true,
      new DownloadLinkUpdatedAtConverterGetter());

  /**
   * The order matches the creation query's column order, with id sitting between expires and guid
   * rather than first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ext,provider,url,md5,expires,id,guid,idString,createdAt,updatedAt};

  @Override
  public final Number getAutoIncrementingId(DownloadLink model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<DownloadLink> createSingleModelSaver() {
    // Pairs with getAutoIncrementingColumnName and updateAutoIncrement so that saves use the
    // id-less insert and then pick up the generated key.
    return new AutoIncrementModelSaver<DownloadLink>();
  }

  @Override
  public final void updateAutoIncrement(DownloadLink model, Number id) {
    // Called with the new row key after an insert; longValue() accepts any Number type, so an
    // Integer 7 becomes 7L.
    model.setId(id.longValue());
  }

  @Override
  public final Property getProperty(String columnName) {
    // Wrapping bare names in backticks lets both "url" and "`url`" match the quoted cases below;
    // any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`ext`": {
        return ext;
      }
      case "`provider`": {
        return provider;
      }
      case "`url`": {
        return url;
      }
      case "`md5`": {
        return md5;
      }
      case "`expires`": {
        return expires;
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
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    // Every query string below hard-codes this name, so renaming the table means changing each of
    // them.
    return "`DownloadsHistory`";
  }

  @Override
  public final Class<DownloadLink> getModelClass() {
    return DownloadLink.class;
  }

  @Override
  public final DownloadLink newInstance() {
    return new DownloadLink();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Every column except id is bound, leaving SQLite to assign the key. A null date is stored as
   * SQL NULL and never reaches the converter.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, DownloadLink model) {
    contentValues.put("`ext`", model.ext);
    contentValues.put("`provider`", model.provider);
    contentValues.put("`url`", model.url);
    contentValues.put("`md5`", model.md5);
    contentValues.put("`expires`", model.expires);
    contentValues.put("`guid`", model.getGuid());
    contentValues.put("`idString`", model.getIdString());
    contentValues.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    contentValues.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, DownloadLink model) {
    // Putting id first and then adding the rest yields the full row, key included.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DownloadLink model,
      int start) {
    // Slots are offset by start. With start 0 they run from 1 to 9 and match
    // getInsertStatementQuery. bindToStatement passes 1, which shifts them to 2 to 10 behind id in
    // slot 1 and matches getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.ext);
    statement.bindStringOrNull(start + 2, model.provider);
    statement.bindStringOrNull(start + 3, model.url);
    statement.bindStringOrNull(start + 4, model.md5);
    // expires is bound with bindLong and has no null branch, unlike the date columns.
    statement.bindLong(start + 5, model.expires);
    statement.bindStringOrNull(start + 6, model.getGuid());
    statement.bindStringOrNull(start + 7, model.getIdString());
    statement.bindNumberOrNull(start + 8, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(start + 9, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DownloadLink model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DownloadLink model) {
    // The ten SET slots follow getUpdateStatementQuery's order. id is bound twice: in slot 6 it is
    // rewritten to its own value, and in slot 11 it selects the row in the WHERE clause.
    statement.bindStringOrNull(1, model.ext);
    statement.bindStringOrNull(2, model.provider);
    statement.bindStringOrNull(3, model.url);
    statement.bindStringOrNull(4, model.md5);
    statement.bindLong(5, model.expires);
    statement.bindLong(6, model.getId());
    statement.bindStringOrNull(7, model.getGuid());
    statement.bindStringOrNull(8, model.getIdString());
    statement.bindNumberOrNull(9, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(10, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DownloadLink model) {
    // Fills the single WHERE id = ? placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DownloadsHistory`(`ext`,`provider`,`url`,`md5`,`expires`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the plain insert this one includes id, for rows whose key is bound explicitly by
    // bindToStatement.
    return "INSERT INTO `DownloadsHistory`(`id`,`ext`,`provider`,`url`,`md5`,`expires`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DownloadsHistory` SET `ext`=?,`provider`=?,`url`=?,`md5`=?,`expires`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DownloadsHistory` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on id is what the id-less insert and updateAutoIncrement rely on, and IF NOT
    // EXISTS makes a repeated creation a no-op.
    return "CREATE TABLE IF NOT EXISTS `DownloadsHistory`(`ext` TEXT, `provider` TEXT, `url` TEXT, `md5` TEXT, `expires` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DownloadLink model) {
    // The OrDefault reads fall back to a default when the column is absent or NULL, so partial
    // projections still load without throwing.
    model.ext = cursor.getStringOrDefault("ext");
    model.provider = cursor.getStringOrDefault("provider");
    model.url = cursor.getStringOrDefault("url");
    model.md5 = cursor.getStringOrDefault("md5");
    model.expires = cursor.getLongOrDefault("expires");
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // getColumnIndex gives -1 when the column is not in the projection. Both that case and a NULL
    // value take the else branch, which feeds null through the converter instead of reading a
    // long.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue((java.lang.Long) cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue((java.lang.Long) null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue((java.lang.Long) cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue((java.lang.Long) null));
    }
  }

  @Override
  public final boolean exists(DownloadLink model, DatabaseWrapper wrapper) {
    // An id of 0 or below marks a model that was never inserted, since SQLite auto-increment keys
    // start at 1, so no query is issued; otherwise a COUNT over the id clause decides.
    return model.getId() > 0L && SQLite.selectCountOf()
    .from(DownloadLink.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DownloadLink model) {
    // Builds the single condition id = model id, which exists uses to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  public DownloadLink_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder must have a converter registered for Date, and the cast assumes it is a
    // DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }
}
