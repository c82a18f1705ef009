/*
 * Supplies the converter for createdAt by looking up the adapter registered for the given model
 * class and returning its shared DateConverter; the cast fails unless that adapter is a
 * CloudMetadataCollection_Table.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    CloudMetadataCollection_Table adapter = (CloudMetadataCollection_Table)FlowManager.getInstanceAdapter(modelClass);
    return adapter.global_typeConverterDateConverter;
  }
}
