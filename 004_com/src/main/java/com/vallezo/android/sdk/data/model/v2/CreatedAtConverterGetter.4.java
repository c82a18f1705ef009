package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Looks up the adapter registered for the model class each time it is called. The cast only holds
 * when that class is DeviceBind.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((DeviceBind_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
}
