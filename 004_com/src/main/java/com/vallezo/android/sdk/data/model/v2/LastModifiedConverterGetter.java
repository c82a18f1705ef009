/*
 * Resolves the converter for CloudMetadata_Table's lastModified column property at call time,
 * through the adapter FlowManager holds for the model class. This lets the static property exist
 * before any adapter instance has set dateConverter.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/** Supplies the date converter of the registered CloudMetadata adapter. */
final class LastModifiedConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  LastModifiedConverterGetter() {
  }

  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    CloudMetadata_Table adapter = (CloudMetadata_Table) FlowManager.getInstanceAdapter(modelClass);
    return adapter.dateConverter;
  }
}
