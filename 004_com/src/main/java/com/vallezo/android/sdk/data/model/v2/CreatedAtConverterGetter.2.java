package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the Date converter held by the table adapter registered for modelClass. The cast assumes
 * that adapter is CloudLibrary_Table.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  CreatedAtConverterGetter() {
  }

  public TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((CloudLibrary_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
  }
}
