package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Fetches the registered adapter so the property uses the adapter's own converter instance.
 */
final class UpdatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override public TypeConverter getTypeConverter(Class<?> modelClass) {
    SystemKeyValueItem_Table adapter = (SystemKeyValueItem_Table) FlowManager.getInstanceAdapter(modelClass);
    return adapter.global_typeConverterDateConverter;
  }
}
