package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/** Supplies the date converter of the registered CloudMetadata adapter. */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  CreatedAtConverterGetter() {
  }

  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    // The cast only succeeds for CloudMetadata; every date column shares this one converter, so
    // they all store values the same way.
    CloudMetadata_Table adapter = (CloudMetadata_Table) FlowManager.getInstanceAdapter(modelClass);
    return adapter.dateConverter;
  }
}
