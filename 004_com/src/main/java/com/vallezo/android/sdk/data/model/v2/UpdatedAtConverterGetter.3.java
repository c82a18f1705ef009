package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/** Supplies the date converter of the registered CloudMetadata adapter. */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  UpdatedAtConverterGetter() {
  }

  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    // Throws ClassCastException unless modelClass resolves to this table's adapter; the Date
    // converter comes from the database holder.
    CloudMetadata_Table adapter = (CloudMetadata_Table) FlowManager.getInstanceAdapter(modelClass);
    return adapter.dateConverter;
  }
}
