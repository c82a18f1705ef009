package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    // Reads the DateConverter held by the registered History adapter. Other model classes fail the
    // cast.
    History_Table adapter = (History_Table) (Object) FlowManager.getInstanceAdapter(modelClass);
    return adapter.global_typeConverterDateConverter;
  }
}
