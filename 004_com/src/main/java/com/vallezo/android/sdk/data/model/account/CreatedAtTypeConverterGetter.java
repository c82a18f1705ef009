/*
 * Gives DBFlow the Date converter for the createdAt column when it is needed, by fetching the
 * registered IMAccountModel_Table adapter and returning that adapter's shared DateConverter field.
 */
package com.vallezo.android.sdk.data.model.account;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    IMAccountModel_Table adapter = (IMAccountModel_Table) FlowManager.getInstanceAdapter(modelClass);
    return adapter.global_typeConverterDateConverter;
  }
}
