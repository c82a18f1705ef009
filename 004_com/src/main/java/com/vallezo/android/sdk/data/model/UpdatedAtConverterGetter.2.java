package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Same lookup as for createdAt. Both date columns convert through one DateConverter instance.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        ApplicationUpdate_Table adapter = (ApplicationUpdate_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
    }
}
