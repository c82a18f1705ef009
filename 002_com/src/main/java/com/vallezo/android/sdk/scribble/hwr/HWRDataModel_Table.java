/*
 * Maps HWRDataModel objects to and from rows of the HWRDataModel SQLite table through the DBFlow
 * ModelAdapter contract. Static Property fields name the twelve columns for query building. Dates,
 * candidate lists and bounding rectangles pass through converters that live on the adapter
 * instance, and the package's converter getter classes fetch them from the registered adapter when
 * a property needs one. uniqueId is the primary key and is the only value used by update, delete,
 * exists and the primary condition clause.
 */
package com.vallezo.android.sdk.scribble.hwr;

import android.content.ContentValues;
import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.data.converter.ConverterRectangle;
import com.vallezo.android.sdk.scribble.data.converter.ConverterStringList;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;
import java.util.List;

public final class HWRDataModel_Table extends ModelAdapter<HWRDataModel> {
  /**
   * UniqueId Column
   */
  public static final Property<String> uniqueId = new Property<String>(HWRDataModel.class, "uniqueId");

  /**
   * GroupId Column
   */
  public static final Property<String> groupId = new Property<String>(HWRDataModel.class, "groupId");

  /**
   * PageUniqueId Column
   */
  public static final Property<String> pageUniqueId = new Property<String>(HWRDataModel.class, "pageUniqueId");

  /**
   * CreatedAt Column
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<Long, Date>(HWRDataModel.class, "createdAt", true,
    new CreatedAtConverterGetter());

  /**
   * UpdatedAt Column
   */
  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<Long, Date>(HWRDataModel.class, "updatedAt", true,
    new UpdatedAtConverterGetter());

  /**
   * HwrResult Column
   */
  public static final Property<String> hwrResult = new Property<String>(HWRDataModel.class, "hwrResult");

  /**
   * Candidates Column
   */
  public static final TypeConvertedProperty<String, List> candidates = new TypeConvertedProperty<String, List>(HWRDataModel.class, "candidates", true,
    new CandidatesConverterGetter());

  /**
   * BoundingRect Column
   */
  public static final TypeConvertedProperty<String, RectF> boundingRect = new TypeConvertedProperty<String, RectF>(HWRDataModel.class, "boundingRect", true,
    new BoundingRectConverterGetter());

  /**
   * Lang Column
   */
  public static final Property<String> lang = new Property<String>(HWRDataModel.class, "lang");

  /**
   * ExtraAttributes Column
   */
  public static final Property<String> extraAttributes = new Property<String>(HWRDataModel.class, "extraAttributes");

  /**
   * PlaceId Column
   */
  public static final Property<String> placeId = new Property<String>(HWRDataModel.class, "placeId");

  /**
   * EditText Column
   */
  public static final Property<String> editText = new Property<String>(HWRDataModel.class, "editText");

  /**
   * The order here matches the INSERT column list and bind positions 1 to 12. Adding or moving a
   * column means changing this array, both query strings, all bind methods and the creation query
   * together.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uniqueId, groupId, pageUniqueId, createdAt, updatedAt, hwrResult, candidates, boundingRect, lang, extraAttributes, placeId, editText};

  /**
   * The Date converter comes from the DatabaseHolder instead of being created here. If the holder
   * registers a converter for Date that is not a DateConverter, the cast throws ClassCastException
   * while the adapter is being built.
   */
  public HWRDataModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<HWRDataModel> getModelClass() {
    return HWRDataModel.class;
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the returned name, so the value can go straight into SQL text.
    return "`HWRDataModel`";
  }

  @Override
  public final HWRDataModel newInstance() {
    return new HWRDataModel();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is normalised to its backtick-quoted form, so the comparisons below are written
    // against quoted names.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    // Switching on the string hash narrows the search to one case. The equals check then confirms
    // the exact name, because a different name with the same hash falls through to break and then
    // to the exception.
    switch (quotedName.hashCode()) {
      case 2071208116:
        if (quotedName.equals("`uniqueId`")) {
          return uniqueId;
        }
        break;
      case -1210596346:
        if (quotedName.equals("`groupId`")) {
          return groupId;
        }
        break;
      case -1759019291:
        if (quotedName.equals("`pageUniqueId`")) {
          return pageUniqueId;
        }
        break;
      case 661013221:
        if (quotedName.equals("`createdAt`")) {
          return createdAt;
        }
        break;
      case -1004131278:
        if (quotedName.equals("`updatedAt`")) {
          return updatedAt;
        }
        break;
      case -430807680:
        if (quotedName.equals("`hwrResult`")) {
          return hwrResult;
        }
        break;
      case -1293921616:
        if (quotedName.equals("`candidates`")) {
          return candidates;
        }
        break;
      case 1357475672:
        if (quotedName.equals("`boundingRect`")) {
          return boundingRect;
        }
        break;
      case -1443829806:
        if (quotedName.equals("`lang`")) {
          return lang;
        }
        break;
      case 657632281:
        if (quotedName.equals("`extraAttributes`")) {
          return extraAttributes;
        }
        break;
      case 141980798:
        if (quotedName.equals("`placeId`")) {
          return placeId;
        }
        break;
      case 732931209:
        if (quotedName.equals("`editText`")) {
          return editText;
        }
        break;
      default:
        break;
    }
    // Reached for any unknown name, including a column that belongs to another table.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HWRDataModel model) {
    // Every converted field is null-checked first, so a null value is stored as SQL NULL without
    // calling a converter. For example, null candidates put NULL into `candidates`.
    values.put("`uniqueId`", model.getUniqueId());
    values.put("`groupId`", model.getGroupId());
    values.put("`pageUniqueId`", model.getPageUniqueId());
    // The Date goes through the converter to a Long, which matches the INTEGER type of the column.
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    values.put("`hwrResult`", model.getHwrResult());
    values.put("`candidates`", model.getCandidates() != null ? stringListConverter.getDBValue(model.getCandidates()) : null);
    values.put("`boundingRect`", model.getBoundingRect() != null ? rectangleConverter.getDBValue(model.getBoundingRect()) : null);
    values.put("`lang`", model.getLang());
    values.put("`extraAttributes`", model.getExtraAttributes());
    values.put("`placeId`", model.getPlaceId());
    values.put("`editText`", model.getEditText());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HWRDataModel model, int start) {
    // Positions run from start + 1 to start + 12 in the same order as the placeholders of
    // getCompiledStatementQuery. With start 0, uniqueId binds to 1 and editText binds to 12.
    statement.bindStringOrNull(start + 1, model.getUniqueId());
    statement.bindStringOrNull(start + 2, model.getGroupId());
    statement.bindStringOrNull(start + 3, model.getPageUniqueId());
    // bindNumberOrNull is used because the date columns are INTEGER, while every other column is
    // TEXT.
    statement.bindNumberOrNull(start + 4, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(start + 5, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindStringOrNull(start + 6, model.getHwrResult());
    statement.bindStringOrNull(start + 7, model.getCandidates() != null ? stringListConverter.getDBValue(model.getCandidates()) : null);
    statement.bindStringOrNull(start + 8, model.getBoundingRect() != null ? rectangleConverter.getDBValue(model.getBoundingRect()) : null);
    statement.bindStringOrNull(start + 9, model.getLang());
    statement.bindStringOrNull(start + 10, model.getExtraAttributes());
    statement.bindStringOrNull(start + 11, model.getPlaceId());
    statement.bindStringOrNull(start + 12, model.getEditText());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HWRDataModel model) {
    // Positions 1 to 12 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindStringOrNull(1, model.getUniqueId());
    statement.bindStringOrNull(2, model.getGroupId());
    statement.bindStringOrNull(3, model.getPageUniqueId());
    statement.bindNumberOrNull(4, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    statement.bindNumberOrNull(5, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    statement.bindStringOrNull(6, model.getHwrResult());
    statement.bindStringOrNull(7, model.getCandidates() != null ? stringListConverter.getDBValue(model.getCandidates()) : null);
    statement.bindStringOrNull(8, model.getBoundingRect() != null ? rectangleConverter.getDBValue(model.getBoundingRect()) : null);
    statement.bindStringOrNull(9, model.getLang());
    statement.bindStringOrNull(10, model.getExtraAttributes());
    statement.bindStringOrNull(11, model.getPlaceId());
    statement.bindStringOrNull(12, model.getEditText());
    // Position 13 fills the WHERE clause with the same uniqueId that was bound to SET. An update
    // therefore writes to the row whose key already equals the model's key and cannot move a row
    // to a new key.
    statement.bindStringOrNull(13, model.getUniqueId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HWRDataModel model) {
    // Only the key is bound, matching the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.getUniqueId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The placeholder order must stay the same as the binding order in bindToInsertStatement.
    return "INSERT INTO `HWRDataModel`(`uniqueId`,`groupId`,`pageUniqueId`,`createdAt`,`updatedAt`,`hwrResult`,`candidates`,`boundingRect`,`lang`,`extraAttributes`,`placeId`,`editText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HWRDataModel` SET `uniqueId`=?,`groupId`=?,`pageUniqueId`=?,`createdAt`=?,`updatedAt`=?,`hwrResult`=?,`candidates`=?,`boundingRect`=?,`lang`=?,`extraAttributes`=?,`placeId`=?,`editText`=? WHERE `uniqueId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HWRDataModel` WHERE `uniqueId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // uniqueId is both UNIQUE ON CONFLICT FAIL and the primary key, so inserting a second row with
    // an existing uniqueId fails. Candidates and boundingRect are stored as TEXT produced by their
    // converters, and dates are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `HWRDataModel`(`uniqueId` TEXT UNIQUE ON CONFLICT FAIL, `groupId` TEXT, `pageUniqueId` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `hwrResult` TEXT, `candidates` TEXT, `boundingRect` TEXT, `lang` TEXT, `extraAttributes` TEXT, `placeId` TEXT, `editText` TEXT, PRIMARY KEY(`uniqueId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HWRDataModel model) {
    // Plain string columns are read by name, so the column order of the cursor does not matter.
    model.setUniqueId(cursor.getStringOrDefault("uniqueId"));
    model.setGroupId(cursor.getStringOrDefault("groupId"));
    model.setPageUniqueId(cursor.getStringOrDefault("pageUniqueId"));
    // An index of -1 means the cursor has no such column. In that case, and when the value is SQL
    // NULL, the converter receives null, and its handling of null decides what the model gets.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // getLong matches the INTEGER storage that bindNumberOrNull writes.
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(dateConverter.getModelValue(null));
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(dateConverter.getModelValue(null));
    }
    model.setHwrResult(cursor.getStringOrDefault("hwrResult"));
    int index_candidates = cursor.getColumnIndex("candidates");
    if (index_candidates != -1 && !cursor.isNull(index_candidates)) {
      // The stored TEXT is handed to the string-list converter to rebuild the list.
      model.setCandidates(stringListConverter.getModelValue(cursor.getString(index_candidates)));
    } else {
      model.setCandidates(stringListConverter.getModelValue(null));
    }
    int index_boundingRect = cursor.getColumnIndex("boundingRect");
    if (index_boundingRect != -1 && !cursor.isNull(index_boundingRect)) {
      // The stored TEXT is handed to the rectangle converter to rebuild the RectF.
      model.setBoundingRect(rectangleConverter.getModelValue(cursor.getString(index_boundingRect)));
    } else {
      model.setBoundingRect(rectangleConverter.getModelValue(null));
    }
    model.setLang(cursor.getStringOrDefault("lang"));
    model.setExtraAttributes(cursor.getStringOrDefault("extraAttributes"));
    model.setPlaceId(cursor.getStringOrDefault("placeId"));
    model.setEditText(cursor.getStringOrDefault("editText"));
  }

  @Override
  public final boolean exists(HWRDataModel model, DatabaseWrapper wrapper) {
    // Runs a count query limited to rows whose uniqueId equals the model's, using the clause built
    // by getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(HWRDataModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HWRDataModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only uniqueId takes part, matching the WHERE clause of the update and delete queries.
    clause.and(uniqueId.eq(model.getUniqueId()));
    return clause;
  }

  /**
   * Package-private so the converter getters in this package can read it. Each adapter instance
   * creates its own converter.
   */
  final ConverterRectangle rectangleConverter = new ConverterRectangle();

  final ConverterStringList stringListConverter = new ConverterStringList();

  /**
   * Final and assigned only in the constructor, from the holder's registered Date converter.
   */
  final DateConverter dateConverter;
}
