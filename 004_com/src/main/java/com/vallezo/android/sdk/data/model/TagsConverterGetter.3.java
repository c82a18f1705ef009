package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's Set<String> converter; formats uses this same instance and storage format.
 */
final class TagsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public  TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterSetStringConverter;
  }
}
