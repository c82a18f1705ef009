package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    // Returns the holder's shared Date converter, so queries on createdAt convert values the same
    // way binding does.
    return (TypeConverter) ((TagAnnotation_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
  }
}
