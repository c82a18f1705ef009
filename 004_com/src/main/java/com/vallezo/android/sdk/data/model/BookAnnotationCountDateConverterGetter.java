/*
 * Supplies the Date converter for the query table's updatedAt property on demand, by fetching the
 * registered BookAnnotationCount_QueryTable adapter and returning the converter it loaded at
 * construction.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/** Resolves the date converter held by the registered query table adapter. */
final class BookAnnotationCountDateConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    // The cast throws ClassCastException if the adapter registered for modelClass is of another
    // type.
    BookAnnotationCount_QueryTable adapter = (BookAnnotationCount_QueryTable)FlowManager.getInstanceAdapter(modelClass);
    return adapter.global_typeConverterDateConverter;
  }
}
