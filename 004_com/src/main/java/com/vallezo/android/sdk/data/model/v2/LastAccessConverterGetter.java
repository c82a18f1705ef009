/*
 * Resolves the converter for CloudMetadata_Table's lastAccess column property at call time, by
 * fetching the adapter FlowManager holds for the model class. The lookup is deferred because that
 * static property is built before any adapter sets dateConverter.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/** Supplies the date converter of the registered CloudMetadata adapter. */
final class LastAccessConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  LastAccessConverterGetter() {
  }

  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    CloudMetadata_Table adapter = (CloudMetadata_Table) FlowManager.getInstanceAdapter(modelClass);
    return adapter.dateConverter;
  }
}
