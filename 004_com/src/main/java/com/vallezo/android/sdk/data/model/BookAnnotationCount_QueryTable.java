/*
 * Maps rows of a read-only query result onto BookAnnotationCount objects. Static Property
 * constants name the idString, updatedAt and count columns for building queries, and
 * loadFromCursor copies one cursor row into a model. The updatedAt column holds a long that the
 * holder's Date converter turns into a Date. The static property reaches that same converter
 * instance through BookAnnotationCountDateConverterGetter.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class BookAnnotationCount_QueryTable extends QueryModelAdapter<BookAnnotationCount> {
  public static final Property<String> idString = new Property<>(BookAnnotationCount.class, "idString");

  /**
   * A static initializer cannot read the adapter's instance field, so the getter resolves the
   * converter later, when the property needs it.
   */
  public static final TypeConvertedProperty<Long, Date> updatedAt = new TypeConvertedProperty<>(BookAnnotationCount.class, "updatedAt", true, new BookAnnotationCountDateConverterGetter());

  public static final Property<Integer> count = new Property<>(BookAnnotationCount.class, "count");

  final DateConverter global_typeConverterDateConverter;

  public BookAnnotationCount_QueryTable(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Set once here, before loadFromCursor or the converter getter can read it.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<BookAnnotationCount> getModelClass() {
    return BookAnnotationCount.class;
  }

  @Override
  public final BookAnnotationCount newInstance() {
    return new BookAnnotationCount();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BookAnnotationCount model) {
    // The OrDefault reads give null for text and 0 for the int when the column is missing from the
    // cursor or is NULL.
    model.idString = cursor.getStringOrDefault("idString");
    model.count = cursor.getIntOrDefault("count");
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    // A column the query did not select (index -1) and a SQL NULL both take the else branch, which
    // passes null to the converter instead of calling getLong.
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.updatedAt = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_updatedAt));
    } else {
      model.updatedAt = global_typeConverterDateConverter.getModelValue(null);
    }
  }
}
