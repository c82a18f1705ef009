package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the shared date converter from the registered adapter; modelClass must map to
 * PushProductEvent_Table.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((PushProductEvent_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
  }
}
