package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the shared DateConverter of the ApplicationUpdate adapter registered in FlowManager. A
 * different adapter type fails the cast.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        ApplicationUpdate_Table adapter = (ApplicationUpdate_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
    }
}
