package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

// Resolves the date converter for the updatedAt column from the registered table adapter.
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  /**
   * This is the same converter as createdAt, fetched from the registered adapter. The cast throws
   * for any other adapter type.
   */
  public final TypeConverter getTypeConverter(Class<?> modelClass) {
    Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
    return ((Category_Table) adapter).global_typeConverterDateConverter;
  }
}
