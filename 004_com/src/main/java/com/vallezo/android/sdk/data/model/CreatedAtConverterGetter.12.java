package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the Date converter held by the registered adapter; any other adapter type throws
 * ClassCastException.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public  TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
  }
}
