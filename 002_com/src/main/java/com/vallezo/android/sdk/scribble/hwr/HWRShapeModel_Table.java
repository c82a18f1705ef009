/*
 * Maps HWRShapeModel objects to rows of the HWRShapeModel SQLite table through DBFlow's
 * ModelAdapter contract. The static properties name the twelve columns for queries. The bind
 * methods write a model's values into ContentValues or into the prepared INSERT, UPDATE and DELETE
 * statements, and loadFromCursor reads them back. Date, point-list, matrix and text-style fields
 * pass through converters held by the adapter instance, so the static type-converted properties
 * reach them through the adapter that FlowManager has registered. Rows are keyed by uniqueId
 * alone.
 */
package com.vallezo.android.sdk.scribble.hwr;

import android.content.ContentValues;

import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.data.MatrixValues;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.scribble.data.converter.ConverterMatrixValues;
import com.vallezo.android.sdk.scribble.data.converter.ConverterTextStyle;
import com.vallezo.android.sdk.scribble.data.converter.ConverterTouchPointList;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.data.Blob;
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

/**
 * Model adapter for {@link HWRShapeModel}.
 */
public final class HWRShapeModel_Table extends ModelAdapter<HWRShapeModel> {
  /**
   * A plain property for a column whose value is stored as it is, with no converter; the name
   * matches the column strings used in the queries below.
   */
  public static final Property<String> uniqueId = new Property<>(HWRShapeModel.class, "uniqueId");

  public static final Property<String> groupId = new Property<>(HWRShapeModel.class, "groupId");

  public static final Property<String> pageUniqueId = new Property<>(HWRShapeModel.class, "pageUniqueId");

  /**
   * Stored as an INTEGER. The getter asks FlowManager for the registered adapter of the model
   * class when the property is used, because dateConverter is an instance field set in the
   * constructor and cannot be reached from a static initializer.
   */
  public static final TypeConvertedProperty<Long, Date> createdAt = new TypeConvertedProperty<>(HWRShapeModel.class, "createdAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          HWRShapeModel_Table adapter = (HWRShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
        }
      });

  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(HWRShapeModel.class, "updatedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          HWRShapeModel_Table adapter = (HWRShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.dateConverter;
        }
      });

  public static final Property<Integer> hwrShapeType = new Property<>(HWRShapeModel.class, "hwrShapeType");

  public static final Property<Integer> hwrType = new Property<>(HWRShapeModel.class, "hwrType");

  /**
   * Points are kept in a BLOB column. The converter turns a TouchPointList into a Blob wrapper,
   * and only that wrapper's bytes are written.
   */
  public static final TypeConvertedProperty<Blob, TouchPointList> points = new TypeConvertedProperty<>(HWRShapeModel.class, "points", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          HWRShapeModel_Table adapter = (HWRShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.pointsConverter;
        }
      });

  /**
   * Matrix values and the text style that follows are both kept as TEXT, each through its own
   * converter instance.
   */
  public static final TypeConvertedProperty<String, MatrixValues> matrixValues = new TypeConvertedProperty<>(HWRShapeModel.class, "matrixValues", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          HWRShapeModel_Table adapter = (HWRShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.matrixValuesConverter;
        }
      });

  public static final TypeConvertedProperty<String, ShapeTextStyle> textStyle = new TypeConvertedProperty<>(HWRShapeModel.class, "textStyle", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          HWRShapeModel_Table adapter = (HWRShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.textStyleConverter;
        }
      });

  public static final Property<String> extraAttributes = new Property<>(HWRShapeModel.class, "extraAttributes");

  public static final Property<Integer> color = new Property<>(HWRShapeModel.class, "color");

  /**
   * Returned by getAllColumnProperties and kept in the same order as the columns of the creation
   * and INSERT queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uniqueId,groupId,pageUniqueId,createdAt,updatedAt,hwrShapeType,hwrType,points,matrixValues,textStyle,extraAttributes,color};

  public HWRShapeModel_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The date converter comes from the holder's shared registry. The three other converters are
    // created by field initializers, one set per adapter.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);
  }

  @Override
  public final Class<HWRShapeModel> getModelClass() {
    return HWRShapeModel.class;
  }

  @Override
  public final String getTableName() {
    return "`HWRShapeModel`";
  }

  @Override
  public final HWRShapeModel newInstance() {
    return new HWRShapeModel();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks when they are missing, so both color and `color` reach the same case. Any
    // name that is not a column of this table throws.
    String quoted = QueryBuilder.quoteIfNeeded(columnName);
      switch (quoted) {

        case "`uniqueId`": {
          return uniqueId;
        }

        case "`groupId`": {
          return groupId;
        }

        case "`pageUniqueId`": {
          return pageUniqueId;
        }

        case "`createdAt`": {
          return createdAt;
        }

        case "`updatedAt`": {
          return updatedAt;
        }

        case "`hwrShapeType`": {
          return hwrShapeType;
        }

        case "`hwrType`": {
          return hwrType;
        }

        case "`points`": {
          return points;
        }

        case "`matrixValues`": {
          return matrixValues;
        }

        case "`textStyle`": {
          return textStyle;
        }

        case "`extraAttributes`": {
          return extraAttributes;
        }

        case "`color`": {
          return color;
        }

        default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
     }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HWRShapeModel model) {
    values.put("`uniqueId`", model.getUniqueId());
    values.put("`groupId`", model.getGroupId());
    values.put("`pageUniqueId`", model.getPageUniqueId());
    // A null date is stored as SQL NULL without calling the converter, so the converters on this
    // write path never receive a null model value.
    values.put("`createdAt`", model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    values.put("`updatedAt`", model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    values.put("`hwrShapeType`", model.getHwrShapeType());
    values.put("`hwrType`", model.getHwrType());
    // The converter yields a Blob wrapper, and only its byte array goes into ContentValues. A null
    // point list and a null Blob both become NULL.
    Blob refpoints = model.getPoints() != null ? pointsConverter.getDBValue(model.getPoints()) : null;
    values.put("`points`", refpoints != null ? refpoints.getBlob() : null);
    values.put("`matrixValues`", model.getMatrixValues() != null ? matrixValuesConverter.getDBValue(model.getMatrixValues()) : null);
    values.put("`textStyle`", model.getTextStyle() != null ? textStyleConverter.getDBValue(model.getTextStyle()) : null);
    values.put("`extraAttributes`", model.getExtraAttributes());
    values.put("`color`", model.getColor());
  }

  @Override
  public final String getCreationQuery() {
    // uniqueId is both the primary key and UNIQUE ON CONFLICT FAIL, so inserting a second row with
    // an existing id fails instead of replacing the row.
    return "CREATE TABLE IF NOT EXISTS `HWRShapeModel`(`uniqueId` TEXT UNIQUE ON CONFLICT FAIL, `groupId` TEXT, `pageUniqueId` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `hwrShapeType` INTEGER, `hwrType` INTEGER, `points` BLOB, `matrixValues` TEXT, `textStyle` TEXT, `extraAttributes` TEXT, `color` INTEGER, PRIMARY KEY(`uniqueId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Thirteen placeholders: twelve SET values in column order, then the WHERE key.
    return "UPDATE `HWRShapeModel` SET `uniqueId`=?,`groupId`=?,`pageUniqueId`=?,`createdAt`=?,`updatedAt`=?,`hwrShapeType`=?,`hwrType`=?,`points`=?,`matrixValues`=?,`textStyle`=?,`extraAttributes`=?,`color`=? WHERE `uniqueId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HWRShapeModel`(`uniqueId`,`groupId`,`pageUniqueId`,`createdAt`,`updatedAt`,`hwrShapeType`,`hwrType`,`points`,`matrixValues`,`textStyle`,`extraAttributes`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HWRShapeModel` WHERE `uniqueId`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      HWRShapeModel model, int start) {
    // Positions run from start + 1 to start + 12 in the order of the INSERT column list, so a
    // caller passing start 0 fills ?1 to ?12. Reordering columns means changing the query and
    // these bindings together.
    databaseStatement.bindStringOrNull(start + 1, model.getUniqueId());
    databaseStatement.bindStringOrNull(start + 2, model.getGroupId());
    databaseStatement.bindStringOrNull(start + 3, model.getPageUniqueId());
    databaseStatement.bindNumberOrNull(start + 4, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    databaseStatement.bindNumberOrNull(start + 5, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    // The two type codes and color are bound with bindLong and have no null branch, unlike the
    // object-valued columns.
    databaseStatement.bindLong(start + 6, model.getHwrShapeType());
    databaseStatement.bindLong(start + 7, model.getHwrType());
    Blob refpoints = model.getPoints() != null ? pointsConverter.getDBValue(model.getPoints()) : null;
    databaseStatement.bindBlobOrNull(start + 8, refpoints != null ? refpoints.getBlob() : null);
    databaseStatement.bindStringOrNull(start + 9, model.getMatrixValues() != null ? matrixValuesConverter.getDBValue(model.getMatrixValues()) : null);
    databaseStatement.bindStringOrNull(start + 10, model.getTextStyle() != null ? textStyleConverter.getDBValue(model.getTextStyle()) : null);
    databaseStatement.bindStringOrNull(start + 11, model.getExtraAttributes());
    databaseStatement.bindLong(start + 12, model.getColor());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      HWRShapeModel model) {
    databaseStatement.bindStringOrNull(1, model.getUniqueId());
    databaseStatement.bindStringOrNull(2, model.getGroupId());
    databaseStatement.bindStringOrNull(3, model.getPageUniqueId());
    databaseStatement.bindNumberOrNull(4, model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null);
    databaseStatement.bindNumberOrNull(5, model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null);
    databaseStatement.bindLong(6, model.getHwrShapeType());
    databaseStatement.bindLong(7, model.getHwrType());
    Blob refpoints = model.getPoints() != null ? pointsConverter.getDBValue(model.getPoints()) : null;
    databaseStatement.bindBlobOrNull(8, refpoints != null ? refpoints.getBlob() : null);
    databaseStatement.bindStringOrNull(9, model.getMatrixValues() != null ? matrixValuesConverter.getDBValue(model.getMatrixValues()) : null);
    databaseStatement.bindStringOrNull(10, model.getTextStyle() != null ? textStyleConverter.getDBValue(model.getTextStyle()) : null);
    databaseStatement.bindStringOrNull(11, model.getExtraAttributes());
    databaseStatement.bindLong(12, model.getColor());
    // The WHERE key is the model's current uniqueId, the same value as SET position 1, so an
    // update never moves a row to a new id. If the id is changed in memory, the statement targets
    // the row that already holds the new id.
    databaseStatement.bindStringOrNull(13, model.getUniqueId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      HWRShapeModel model) {
    // Deletes by primary key only; the model's other fields play no part.
    databaseStatement.bindStringOrNull(1, model.getUniqueId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HWRShapeModel model) {
    // Columns are looked up by name, so a cursor from a partial projection still loads. A missing
    // or NULL string column gives the cursor's default.
    model.setUniqueId(cursor.getStringOrDefault("uniqueId"));
    model.setGroupId(cursor.getStringOrDefault("groupId"));
    model.setPageUniqueId(cursor.getStringOrDefault("pageUniqueId"));
    int index_createdAt = cursor.getColumnIndex("createdAt");
    // A missing column (index -1) and a SQL NULL are treated alike: the converter receives null,
    // and whatever it returns is stored. On this read path the converter decides the value of an
    // absent date.
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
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
    // The integer columns fall back to the cursor's default when they are absent or NULL, with no
    // converter involved.
    model.setHwrShapeType(cursor.getIntOrDefault("hwrShapeType"));
    model.setHwrType(cursor.getIntOrDefault("hwrType"));
    int index_points = cursor.getColumnIndex("points");
    if (index_points != -1 && !cursor.isNull(index_points)) {
      // The BLOB bytes are wrapped in a Blob again before conversion, the reverse of the
      // unwrapping done when binding.
      model.setPoints(pointsConverter.getModelValue(new Blob(cursor.getBlob(index_points))));
    } else {
      model.setPoints(pointsConverter.getModelValue(null));
    }
    int index_matrixValues = cursor.getColumnIndex("matrixValues");
    if (index_matrixValues != -1 && !cursor.isNull(index_matrixValues)) {
      model.setMatrixValues(matrixValuesConverter.getModelValue(cursor.getString(index_matrixValues)));
    } else {
      model.setMatrixValues(matrixValuesConverter.getModelValue(null));
    }
    int index_textStyle = cursor.getColumnIndex("textStyle");
    if (index_textStyle != -1 && !cursor.isNull(index_textStyle)) {
      model.setTextStyle(textStyleConverter.getModelValue(cursor.getString(index_textStyle)));
    } else {
      model.setTextStyle(textStyleConverter.getModelValue(null));
    }
    model.setExtraAttributes(cursor.getStringOrDefault("extraAttributes"));
    model.setColor(cursor.getIntOrDefault("color"));
  }

  @Override
  public final boolean exists(HWRShapeModel model, DatabaseWrapper wrapper) {
    // Counts the rows that match the key clause. hasData is true when the count is above zero, and
    // the UNIQUE key limits that count to one.
    return SQLite.selectCountOf()
    .from(HWRShapeModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HWRShapeModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only uniqueId forms the key, matching the PRIMARY KEY in the creation query.
    clause.and(uniqueId.eq(model.getUniqueId()));
    return clause;
  }

  /**
   * Created once per adapter and shared by the static property getters and the bind and load
   * methods.
   */
  final ConverterTouchPointList pointsConverter = new ConverterTouchPointList();

  final ConverterTextStyle textStyleConverter = new ConverterTextStyle();

  final ConverterMatrixValues matrixValuesConverter = new ConverterMatrixValues();

  final DateConverter dateConverter;
}
