/*
 * Gives DBFlow the converter for the createdAt column by reading dateConverter from the adapter
 * registered for the model class. The cast throws ClassCastException unless that adapter is an
 * HWRDataModel_Table.
 */
package com.vallezo.android.sdk.scribble.hwr;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(
      Class<?> modelClass) {
    return ((HWRDataModel_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
  }
}
