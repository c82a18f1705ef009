package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Shares the Set<String> converter with tags, read from the registered PushProduct_Table adapter.
 */
final class FormatsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public  TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterSetStringConverter;
  }
}
