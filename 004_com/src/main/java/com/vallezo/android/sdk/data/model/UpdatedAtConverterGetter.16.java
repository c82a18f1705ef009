package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the same Date converter instance as createdAt, taken from the Thumbnail adapter.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    Thumbnail_Table adapter = (Thumbnail_Table) FlowManager.getInstanceAdapter(modelClass);
    return adapter.global_typeConverterDateConverter;
  }
}
