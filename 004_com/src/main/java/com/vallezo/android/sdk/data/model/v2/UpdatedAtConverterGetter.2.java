package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Same lookup as CreatedAtConverterGetter, so both date properties use one converter instance.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  UpdatedAtConverterGetter() {
  }

  public TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((CloudLibrary_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
  }
}
