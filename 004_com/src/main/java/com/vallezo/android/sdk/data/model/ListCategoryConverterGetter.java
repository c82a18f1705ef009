/*
 * Supplies the children property's converter, from the Category_Table adapter that FlowManager has
 * registered for the model class. The static property can then use the adapter's instance
 * converter. The cast fails if another adapter is registered.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

// Resolves the children list converter from the registered table adapter.
final class ListCategoryConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  public final TypeConverter getTypeConverter(Class<?> modelClass) {
    Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
    return adapter.typeConverterListCategoryConverter;
  }
}
