package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's Set<People> converter; authors uses this same instance and storage format.
 */
final class PublishersConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public  TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((PushProduct_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterSetPeopleConverter;
  }
}
