/*
 * Maps the AppProduct model onto a SQLite table named AppProduct through the DBFlow ModelAdapter
 * contract. It supplies the table's create, insert, update and delete SQL, binds model fields to
 * statement placeholders or ContentValues, and fills a model back from a cursor. Static Property
 * objects name each column for query building, and the typed collection and date columns reach
 * their converters through the adapter instance that FlowManager holds for AppProduct. The SQL
 * strings and the bind methods share one column order, so placeholder positions in each bind
 * method must stay in step with the query they serve. The integer id column is the autoincrement
 * primary key, and it drives update, delete, existence checks and key write-back after insert.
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
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter whose instance owns the converter objects; the static column properties below look those
 * converters up through this instance at run time, so they only work once FlowManager has
 * registered an AppProduct_Table for AppProduct.
 */
public final class AppProduct_Table extends ModelAdapter<AppProduct> {
  /**
   * Plain column properties carry the model class and the column name and are used to build typed
   * where clauses and projections; a name here must match the column text in the SQL strings and
   * in getProperty.
   */
  public static final Property<String> title = new Property<String>(AppProduct.class, "title");

  public static final Property<String> name = new Property<String>(AppProduct.class, "name");

  public static final Property<String> summary = new Property<String>(AppProduct.class, "summary");

  public static final Property<String> description = new Property<String>(AppProduct.class, "description");

  public static final Property<String> company = new Property<String>(AppProduct.class, "company");

  public static final Property<String> officialComment = new Property<String>(AppProduct.class, "officialComment");

  public static final Property<String> textContent = new Property<String>(AppProduct.class, "textContent");

  /**
   * Typed Integer; written with bindLong, read with getIntOrDefault and stored as INTEGER.
   */
  public static final Property<Integer> rs = new Property<Integer>(AppProduct.class, "rs");

  /**
   * Float in the model, bound with bindDouble and stored as REAL, so a value read back passes
   * through double storage and then getFloatOrDefault.
   */
  public static final Property<Float> rating = new Property<Float>(AppProduct.class, "rating");

  public static final Property<String> ownerId = new Property<String>(AppProduct.class, "ownerId");

  public static final Property<String> distributeChannel = new Property<String>(AppProduct.class, "distributeChannel");

  /**
   * Set of People persisted as a single TEXT column. The getter runs when the property needs its
   * converter, not at class load, which lets this static field exist before any adapter instance
   * does.
   */
  public static final TypeConvertedProperty<String, Set<People>> publishers = new TypeConvertedProperty<String, Set<People>>(AppProduct.class, "publishers", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<String, Set<People>> getTypeConverter(
            Class<?> modelClass) {
          // Fetches the registered adapter for the model class and casts it; if the adapter
          // registered for that class were not this type, the cast would throw ClassCastException.
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterSetPeopleConverter;
        }
      });

  /**
   * Uses the same SetPeopleConverter instance as publishers, so a change to that converter changes
   * how both columns are encoded.
   */
  public static final TypeConvertedProperty<String, Set<People>> authors = new TypeConvertedProperty<String, Set<People>>(AppProduct.class, "authors", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<String, Set<People>> getTypeConverter(
            Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterSetPeopleConverter;
        }
      });

  /**
   * Shares typeConverterSetStringConverter with formats.
   */
  public static final TypeConvertedProperty<String, Set<String>> tags = new TypeConvertedProperty<String, Set<String>>(AppProduct.class, "tags", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<String, Set<String>> getTypeConverter(
            Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterSetStringConverter;
        }
      });

  /**
   * List of Integer encoded as TEXT by the ListIntegerConverter field.
   */
  public static final TypeConvertedProperty<String, List<Integer>> domains = new TypeConvertedProperty<String, List<Integer>>(AppProduct.class, "domains", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<String, List<Integer>> getTypeConverter(
            Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterListIntegerConverter;
        }
      });

  /**
   * List of String, unlike the Set-typed tags and formats; both are TEXT columns, so only the
   * converter field carries that difference.
   */
  public static final TypeConvertedProperty<String, List<String>> category = new TypeConvertedProperty<String, List<String>>(AppProduct.class, "category", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<String, List<String>> getTypeConverter(
            Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterListStringConverter;
        }
      });

  public static final TypeConvertedProperty<String, Set<String>> formats = new TypeConvertedProperty<String, Set<String>>(AppProduct.class, "formats", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<String, Set<String>> getTypeConverter(
            Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterSetStringConverter;
        }
      });

  /**
   * Nested map keyed twice by String and ending in Link values, stored as TEXT; covers uses the
   * same StorageConverter instance.
   */
  public static final TypeConvertedProperty<String, Map<String, Map<String, Link>>> storage = new TypeConvertedProperty<String, Map<String, Map<String, Link>>>(AppProduct.class, "storage", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<String, Map<String, Map<String, Link>>> getTypeConverter(
            Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterStorageConverter;
        }
      });

  public static final TypeConvertedProperty<String, Map<String, Map<String, Link>>> covers = new TypeConvertedProperty<String, Map<String, Map<String, Link>>>(AppProduct.class, "covers", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<String, Map<String, Map<String, Link>>> getTypeConverter(
            Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterStorageConverter;
        }
      });

  public static final Property<String> coverUrl = new Property<String>(AppProduct.class, "coverUrl");

  public static final Property<String> apkId = new Property<String>(AppProduct.class, "apkId");

  public static final Property<String> certMd5 = new Property<String>(AppProduct.class, "certMd5");

  public static final Property<String> type = new Property<String>(AppProduct.class, "type");

  public static final Property<String> packageName = new Property<String>(AppProduct.class, "packageName");

  /**
   * Declared as Integer and created as an INTEGER column; binding uses bindLong and loading uses
   * getIntOrDefault, so its type must stay in step across these places.
   */
  public static final Property<Integer> versionName = new Property<Integer>(AppProduct.class, "versionName");

  public static final Property<Integer> versionCode = new Property<Integer>(AppProduct.class, "versionCode");

  public static final Property<Integer> size = new Property<Integer>(AppProduct.class, "size");

  /**
   * Primary key, created as INTEGER PRIMARY KEY AUTOINCREMENT and used alone in the WHERE clauses
   * of the update and delete queries and in getPrimaryConditionClause.
   */
  public static final Property<Long> id = new Property<Long>(AppProduct.class, "id");

  /**
   * guid and idString, like id and the two dates, are read and written through getters and setters
   * rather than by direct field access.
   */
  public static final Property<String> guid = new Property<String>(AppProduct.class, "guid");

  public static final Property<String> idString = new Property<String>(AppProduct.class, "idString");

  /**
   * The model holds a Date and the column holds a Long; the converter comes from the instance
   * field global_typeConverterDateConverter, which the constructor fills from the database holder.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(AppProduct.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<Long, Date> getTypeConverter(Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(AppProduct.class, "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter<Long, Date> getTypeConverter(Class<?> modelClass) {
          AppProduct_Table adapter = (AppProduct_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  /**
   * Package-private final converter instances, one set per adapter; the static TypeConverterGetter
   * callbacks above reach them through the adapter instance, and the bind and load methods use
   * these same objects.
   */
  final ListStringConverter typeConverterListStringConverter = new ListStringConverter();

  final ListIntegerConverter typeConverterListIntegerConverter = new ListIntegerConverter();

  final StorageConverter typeConverterStorageConverter = new StorageConverter();

  final SetStringConverter typeConverterSetStringConverter = new SetStringConverter();

  final SetPeopleConverter typeConverterSetPeopleConverter = new SetPeopleConverter();

  /**
   * Not created here like the collection converters; it is taken from the converter the holder has
   * registered for Date.
   */
  final DateConverter global_typeConverterDateConverter;

  public AppProduct_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Casts the holder's Date converter to DateConverter; a converter of another type would make
    // construction throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<AppProduct> getModelClass() {
    // Needs AppProduct to keep an accessible no-argument constructor, which newInstance also
    // relies on.
    return AppProduct.class;
  }

  @Override
  public final String getTableName() {
    // Returned with backquotes, matching the quoted identifiers in the SQL strings below.
    return "`AppProduct`";
  }

  @Override
  public final AppProduct newInstance() {
    return new AppProduct();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the argument to the backquoted form, so callers may pass either title or `title`
    // and reach the same branch.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Switches on the hash of the quoted name for a fast branch, then confirms with equals inside
    // each case because different strings can share a hash. An unknown name ends in the same
    // exception by either of two routes.
    switch (columnName.hashCode()) {
      case -1572445848: {
        if (columnName.equals("`title`")) {
          return title;
        }
        break;
      }
      case -1441983787: {
        if (columnName.equals("`name`")) {
          return name;
        }
        break;
      }
      case 825748954: {
        if (columnName.equals("`summary`")) {
          return summary;
        }
        break;
      }
      case -23237564: {
        if (columnName.equals("`description`")) {
          return description;
        }
        break;
      }
      case 1978266595: {
        if (columnName.equals("`company`")) {
          return company;
        }
        break;
      }
      case -1247804852: {
        if (columnName.equals("`officialComment`")) {
          return officialComment;
        }
        break;
      }
      case 1062533044: {
        if (columnName.equals("`textContent`")) {
          return textContent;
        }
        break;
      }
      case 2973151: {
        if (columnName.equals("`rs`")) {
          return rs;
        }
        break;
      }
      case 789665283: {
        if (columnName.equals("`rating`")) {
          return rating;
        }
        break;
      }
      case -53810350: {
        if (columnName.equals("`ownerId`")) {
          return ownerId;
        }
        break;
      }
      case -82975458: {
        if (columnName.equals("`distributeChannel`")) {
          return distributeChannel;
        }
        break;
      }
      case -1107090199: {
        if (columnName.equals("`publishers`")) {
          return publishers;
        }
        break;
      }
      case -283862664: {
        if (columnName.equals("`authors`")) {
          return authors;
        }
        break;
      }
      case -1436447993: {
        if (columnName.equals("`tags`")) {
          return tags;
        }
        break;
      }
      case -587505039: {
        if (columnName.equals("`domains`")) {
          return domains;
        }
        break;
      }
      case -119583038: {
        if (columnName.equals("`category`")) {
          return category;
        }
        break;
      }
      case -1242856220: {
        if (columnName.equals("`formats`")) {
          return formats;
        }
        break;
      }
      case 109989: {
        if (columnName.equals("`storage`")) {
          return storage;
        }
        break;
      }
      case 764552164: {
        if (columnName.equals("`covers`")) {
          return covers;
        }
        break;
      }
      case 294349000: {
        if (columnName.equals("`coverUrl`")) {
          return coverUrl;
        }
        break;
      }
      case -2110236855: {
        if (columnName.equals("`apkId`")) {
          return apkId;
        }
        break;
      }
      case 1839396678: {
        if (columnName.equals("`certMd5`")) {
          return certMd5;
        }
        break;
      }
      case -1435724794: {
        if (columnName.equals("`type`")) {
          return type;
        }
        break;
      }
      case 4841199: {
        if (columnName.equals("`packageName`")) {
          return packageName;
        }
        break;
      }
      case 1779335581: {
        if (columnName.equals("`versionName`")) {
          return versionName;
        }
        break;
      }
      case 1769585275: {
        if (columnName.equals("`versionCode`")) {
          return versionCode;
        }
        break;
      }
      case -1437115361: {
        if (columnName.equals("`size`")) {
          return size;
        }
        break;
      }
      case 2964037: {
        if (columnName.equals("`id`")) {
          return id;
        }
        break;
      }
      case -1447856489: {
        if (columnName.equals("`guid`")) {
          return guid;
        }
        break;
      }
      case -224349068: {
        if (columnName.equals("`idString`")) {
          return idString;
        }
        break;
      }
      case 661013221: {
        if (columnName.equals("`createdAt`")) {
          return createdAt;
        }
        break;
      }
      case -1004131278: {
        if (columnName.equals("`updatedAt`")) {
          return updatedAt;
        }
        break;
      }
      default:
        // Reached when the quoted name's hash matches none of the cases.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
    // Reached when a hash matched a case but the equals check inside it failed.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  /**
   * Called after an insert to write the key SQLite assigned back into the model.
   */
  @Override
  public final void updateAutoIncrement(AppProduct model, Number id) {
    // The Number is narrowed with longValue, matching the Long type of the id property.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(AppProduct model) {
    // A value of 0 or below here is what exists treats as a model with no saved row.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Given without backquotes, unlike the column names in the SQL strings and in getProperty.
    return "id";
  }

  @Override
  public final ModelSaver<AppProduct> createSingleModelSaver() {
    // Pairs with the autoincrement column named above; getInsertStatementQuery omits id so a fresh
    // row can take a key from SQLite, and updateAutoIncrement writes such a key back into the
    // model.
    return new AutoIncrementModelSaver<AppProduct>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the static array itself, not a copy, in the column order of the creation query.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AppProduct model) {
    // Puts every column except id, so these ContentValues suit an insert where SQLite picks the
    // key. Converted columns are null-checked first: a null collection or date is stored as SQL
    // NULL and its converter is not called on this path, unlike loadFromCursor, where converters
    // do receive null.
    values.put("`title`", model.title);
    values.put("`name`", model.name);
    values.put("`summary`", model.summary);
    values.put("`description`", model.description);
    values.put("`company`", model.company);
    values.put("`officialComment`", model.officialComment);
    values.put("`textContent`", model.textContent);
    values.put("`rs`", model.rs);
    values.put("`rating`", model.rating);
    values.put("`ownerId`", model.ownerId);
    values.put("`distributeChannel`", model.distributeChannel);
    // Example: with publishers null the value put is null; with a non-empty set it is the
    // converter's String encoding.
    values.put("`publishers`", model.publishers != null ? typeConverterSetPeopleConverter.getDBValue(model.publishers) : null);
    values.put("`authors`", model.authors != null ? typeConverterSetPeopleConverter.getDBValue(model.authors) : null);
    values.put("`tags`", model.tags != null ? typeConverterSetStringConverter.getDBValue(model.tags) : null);
    values.put("`domains`", model.domains != null ? typeConverterListIntegerConverter.getDBValue(model.domains) : null);
    values.put("`category`", model.category != null ? typeConverterListStringConverter.getDBValue(model.category) : null);
    values.put("`formats`", model.formats != null ? typeConverterSetStringConverter.getDBValue(model.formats) : null);
    values.put("`storage`", model.storage != null ? typeConverterStorageConverter.getDBValue(model.storage) : null);
    values.put("`covers`", model.covers != null ? typeConverterStorageConverter.getDBValue(model.covers) : null);
    values.put("`coverUrl`", model.coverUrl);
    values.put("`apkId`", model.apkId);
    values.put("`certMd5`", model.certMd5);
    values.put("`type`", model.type);
    values.put("`packageName`", model.packageName);
    values.put("`versionName`", model.versionName);
    values.put("`versionCode`", model.versionCode);
    values.put("`size`", model.size);
    // guid and idString are read through getters; a null value goes in as SQL NULL.
    values.put("`guid`", model.getGuid());
    values.put("`idString`", model.getIdString());
    // Date columns convert to a Long through the holder's DateConverter, giving an INTEGER column
    // value, or null when the date is unset.
    values.put("`createdAt`", model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, AppProduct model) {
    // Adds id ahead of the 31 non-key columns, so these ContentValues hold all 32 columns with the
    // key included.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppProduct model, int start) {
    // Placeholder positions are offset by start: with start 0 they fill the 31 slots of
    // getInsertStatementQuery, title at 1 through updatedAt at 31; bindToStatement passes 1, so
    // title lands at 2 after id at 1, matching getCompiledStatementQuery. Reordering any line here
    // needs the same change in both queries.
    statement.bindStringOrNull(1 + start, model.title);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.summary);
    statement.bindStringOrNull(4 + start, model.description);
    statement.bindStringOrNull(5 + start, model.company);
    statement.bindStringOrNull(6 + start, model.officialComment);
    statement.bindStringOrNull(7 + start, model.textContent);
    // rs, versionName, versionCode and size are bound with bindLong, which widens the model value
    // to long.
    statement.bindLong(8 + start, model.rs);
    // rating is widened to double for bindDouble, and the column is REAL.
    statement.bindDouble(9 + start, model.rating);
    statement.bindStringOrNull(10 + start, model.ownerId);
    statement.bindStringOrNull(11 + start, model.distributeChannel);
    // A null collection binds as NULL; otherwise the converter's String encoding is bound.
    statement.bindStringOrNull(12 + start, model.publishers != null ? typeConverterSetPeopleConverter.getDBValue(model.publishers) : null);
    statement.bindStringOrNull(13 + start, model.authors != null ? typeConverterSetPeopleConverter.getDBValue(model.authors) : null);
    statement.bindStringOrNull(14 + start, model.tags != null ? typeConverterSetStringConverter.getDBValue(model.tags) : null);
    statement.bindStringOrNull(15 + start, model.domains != null ? typeConverterListIntegerConverter.getDBValue(model.domains) : null);
    statement.bindStringOrNull(16 + start, model.category != null ? typeConverterListStringConverter.getDBValue(model.category) : null);
    statement.bindStringOrNull(17 + start, model.formats != null ? typeConverterSetStringConverter.getDBValue(model.formats) : null);
    statement.bindStringOrNull(18 + start, model.storage != null ? typeConverterStorageConverter.getDBValue(model.storage) : null);
    statement.bindStringOrNull(19 + start, model.covers != null ? typeConverterStorageConverter.getDBValue(model.covers) : null);
    statement.bindStringOrNull(20 + start, model.coverUrl);
    statement.bindStringOrNull(21 + start, model.apkId);
    statement.bindStringOrNull(22 + start, model.certMd5);
    statement.bindStringOrNull(23 + start, model.type);
    statement.bindStringOrNull(24 + start, model.packageName);
    statement.bindLong(25 + start, model.versionName);
    statement.bindLong(26 + start, model.versionCode);
    statement.bindLong(27 + start, model.size);
    statement.bindStringOrNull(28 + start, model.getGuid());
    statement.bindStringOrNull(29 + start, model.getIdString());
    // Dates bind through bindNumberOrNull with the Long from the converter, or NULL when unset.
    statement.bindNumberOrNull(30 + start, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(31 + start, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AppProduct model) {
    // id takes slot 1 and the remaining 31 columns follow from slot 2, the order in which
    // getCompiledStatementQuery lists them.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppProduct model) {
    // Binds the 32 SET values and the WHERE key of getUpdateStatementQuery, whose order differs
    // from the insert queries. Slots 1 to 27 match bindToInsertStatement with start 0, but id then
    // sits at 28, so guid moves to 29 and updatedAt to 32. For that reason this method cannot
    // reuse bindToInsertStatement.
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
    statement.bindStringOrNull(21, model.apkId);
    statement.bindStringOrNull(22, model.certMd5);
    statement.bindStringOrNull(23, model.type);
    statement.bindStringOrNull(24, model.packageName);
    statement.bindLong(25, model.versionName);
    statement.bindLong(26, model.versionCode);
    statement.bindLong(27, model.size);
    // id is written in the SET list as its own current value.
    statement.bindLong(28, model.getId());
    statement.bindStringOrNull(29, model.getGuid());
    statement.bindStringOrNull(30, model.getIdString());
    statement.bindNumberOrNull(31, model.getCreatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(32, model.getUpdatedAt() != null ? global_typeConverterDateConverter.getDBValue(model.getUpdatedAt()) : null);
    // Slot 33 is the WHERE key; the same id is bound twice, so the matched row keeps its key.
    statement.bindLong(33, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppProduct model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id; its 31 placeholders are filled by bindToInsertStatement with start 0.
    return "INSERT INTO `AppProduct`(`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`apkId`,`certMd5`,`type`,`packageName`,`versionName`,`versionCode`,`size`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists all 32 columns, with `id` first, where bindToStatement binds it.
    return "INSERT INTO `AppProduct`(`id`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`publishers`,`authors`,`tags`,`domains`,`category`,`formats`,`storage`,`covers`,`coverUrl`,`apkId`,`certMd5`,`type`,`packageName`,`versionName`,`versionCode`,`size`,`guid`,`idString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET order follows ALL_COLUMN_PROPERTIES and the creation query, with id between size and
    // guid; the trailing WHERE placeholder is slot 33.
    return "UPDATE `AppProduct` SET `title`=?,`name`=?,`summary`=?,`description`=?,`company`=?,`officialComment`=?,`textContent`=?,`rs`=?,`rating`=?,`ownerId`=?,`distributeChannel`=?,`publishers`=?,`authors`=?,`tags`=?,`domains`=?,`category`=?,`formats`=?,`storage`=?,`covers`=?,`coverUrl`=?,`apkId`=?,`certMd5`=?,`type`=?,`packageName`=?,`versionName`=?,`versionCode`=?,`size`=?,`id`=?,`guid`=?,`idString`=?,`createdAt`=?,`updatedAt`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AppProduct` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table already exists, so editing the column list
    // here does not change a table already created. Collection and map columns are TEXT because
    // they hold converter output, and dates are INTEGER holding the converter's Long.
    return "CREATE TABLE IF NOT EXISTS `AppProduct`(`title` TEXT, `name` TEXT, `summary` TEXT, `description` TEXT, `company` TEXT, `officialComment` TEXT, `textContent` TEXT, `rs` INTEGER, `rating` REAL, `ownerId` TEXT, `distributeChannel` TEXT, `publishers` TEXT, `authors` TEXT, `tags` TEXT, `domains` TEXT, `category` TEXT, `formats` TEXT, `storage` TEXT, `covers` TEXT, `coverUrl` TEXT, `apkId` TEXT, `certMd5` TEXT, `type` TEXT, `packageName` TEXT, `versionName` INTEGER, `versionCode` INTEGER, `size` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT, `idString` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppProduct model) {
    // Reads by column name rather than position, so a cursor from a query with fewer columns or
    // another column order still loads; the OrDefault readers give a default for a column that is
    // absent or NULL.
    model.title = cursor.getStringOrDefault("title");
    model.name = cursor.getStringOrDefault("name");
    model.summary = cursor.getStringOrDefault("summary");
    model.description = cursor.getStringOrDefault("description");
    model.company = cursor.getStringOrDefault("company");
    model.officialComment = cursor.getStringOrDefault("officialComment");
    model.textContent = cursor.getStringOrDefault("textContent");
    model.rs = cursor.getIntOrDefault("rs");
    model.rating = cursor.getFloatOrDefault("rating");
    model.ownerId = cursor.getStringOrDefault("ownerId");
    model.distributeChannel = cursor.getStringOrDefault("distributeChannel");
    // Converter-backed columns check that the column is present (index not -1) and not NULL before
    // reading its String; otherwise the converter is called with null and whatever it returns is
    // stored. Example: a cursor without a publishers column still sets model.publishers to
    // getModelValue(null), replacing any earlier value.
    int index_publishers = cursor.getColumnIndex("publishers");
    if(index_publishers != -1 && !cursor.isNull(index_publishers)) {
      model.publishers = typeConverterSetPeopleConverter.getModelValue(cursor.getString(index_publishers));
    } else {
      model.publishers = typeConverterSetPeopleConverter.getModelValue(null);
    }
    int index_authors = cursor.getColumnIndex("authors");
    if(index_authors != -1 && !cursor.isNull(index_authors)) {
      model.authors = typeConverterSetPeopleConverter.getModelValue(cursor.getString(index_authors));
    } else {
      model.authors = typeConverterSetPeopleConverter.getModelValue(null);
    }
    int index_tags = cursor.getColumnIndex("tags");
    if(index_tags != -1 && !cursor.isNull(index_tags)) {
      model.tags = typeConverterSetStringConverter.getModelValue(cursor.getString(index_tags));
    } else {
      model.tags = typeConverterSetStringConverter.getModelValue(null);
    }
    int index_domains = cursor.getColumnIndex("domains");
    if(index_domains != -1 && !cursor.isNull(index_domains)) {
      model.domains = typeConverterListIntegerConverter.getModelValue(cursor.getString(index_domains));
    } else {
      model.domains = typeConverterListIntegerConverter.getModelValue(null);
    }
    int index_category = cursor.getColumnIndex("category");
    if(index_category != -1 && !cursor.isNull(index_category)) {
      model.category = typeConverterListStringConverter.getModelValue(cursor.getString(index_category));
    } else {
      model.category = typeConverterListStringConverter.getModelValue(null);
    }
    int index_formats = cursor.getColumnIndex("formats");
    if(index_formats != -1 && !cursor.isNull(index_formats)) {
      model.formats = typeConverterSetStringConverter.getModelValue(cursor.getString(index_formats));
    } else {
      model.formats = typeConverterSetStringConverter.getModelValue(null);
    }
    int index_storage = cursor.getColumnIndex("storage");
    if(index_storage != -1 && !cursor.isNull(index_storage)) {
      model.storage = typeConverterStorageConverter.getModelValue(cursor.getString(index_storage));
    } else {
      model.storage = typeConverterStorageConverter.getModelValue(null);
    }
    int index_covers = cursor.getColumnIndex("covers");
    if(index_covers != -1 && !cursor.isNull(index_covers)) {
      model.covers = typeConverterStorageConverter.getModelValue(cursor.getString(index_covers));
    } else {
      model.covers = typeConverterStorageConverter.getModelValue(null);
    }
    model.coverUrl = cursor.getStringOrDefault("coverUrl");
    model.apkId = cursor.getStringOrDefault("apkId");
    model.certMd5 = cursor.getStringOrDefault("certMd5");
    model.type = cursor.getStringOrDefault("type");
    model.packageName = cursor.getStringOrDefault("packageName");
    model.versionName = cursor.getIntOrDefault("versionName");
    model.versionCode = cursor.getIntOrDefault("versionCode");
    model.size = cursor.getIntOrDefault("size");
    // id, guid and idString go through setters; an absent id column gives the long default.
    model.setId(cursor.getLongOrDefault("id"));
    model.setGuid(cursor.getStringOrDefault("guid"));
    model.setIdString(cursor.getStringOrDefault("idString"));
    // Dates read the column as a long before conversion; a missing or NULL column takes the same
    // null path as the collections.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(global_typeConverterDateConverter.getModelValue(null));
    }
  }

  @Override
  public final boolean exists(AppProduct model, DatabaseWrapper wrapper) {
    // An id of 0 or less short-circuits to false without touching the database, so an unsaved
    // model never runs the count query; otherwise a count on the primary clause reports whether a
    // row with that id exists.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(AppProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppProduct model) {
    // Builds the key condition used by exists: id equal to the model's id and nothing else.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Declared after every property it lists because static fields initialise in text order; moving
   * this array above them would fill it with nulls. Its order, with id between size and guid,
   * matches the creation and update queries, not the insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{title, name, summary, description, company, officialComment, textContent, rs, rating, ownerId, distributeChannel, publishers, authors, tags, domains, category, formats, storage, covers, coverUrl, apkId, certMd5, type, packageName, versionName, versionCode, size, id, guid, idString, createdAt, updatedAt};
}
