package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the Date converter held by the registered PushProduct_Table adapter, for the updatedAt
 * property.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public  TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
  }
}
