/*
 * Supplies the anchor column's property with the PointF converter held by the registered
 * TagAnnotation adapter, so both use one converter instance.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class PointFConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    return ((TagAnnotation_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterPointFConverter;
  }
}
