package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    // Returns the Date converter of the registered PushBroadcast_Table adapter. The cast fails for
    // any other model's adapter.
    return ((PushBroadcast_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
  }
}
