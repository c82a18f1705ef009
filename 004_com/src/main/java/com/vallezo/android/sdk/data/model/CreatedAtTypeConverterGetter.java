/*
 * Supplies the Date converter for the createdAt column: it looks up the adapter registered for the
 * given model class, casts it to DownloadTask_Table, and returns that adapter's shared
 * DateConverter.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  CreatedAtTypeConverterGetter() {
  }

  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((DownloadTask_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
  }
}
