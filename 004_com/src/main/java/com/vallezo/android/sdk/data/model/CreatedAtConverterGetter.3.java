package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

// Resolves the date converter for the createdAt column from the registered table adapter.
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  /**
   * Both date getters return the same shared DateConverter. The cast throws if modelClass maps to
   * another adapter.
   */
  public final TypeConverter getTypeConverter(Class<?> modelClass) {
    Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
    return ((Category_Table) adapter).global_typeConverterDateConverter;
  }
}
