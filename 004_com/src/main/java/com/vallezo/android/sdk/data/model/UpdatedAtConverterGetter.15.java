package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Looks up updatedAt's converter from the registered Tag_Table adapter; any other adapter type
 * fails the cast.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> table) {
    return ((Tag_Table) FlowManager.getInstanceAdapter(table)).dateConverter;
  }
}
