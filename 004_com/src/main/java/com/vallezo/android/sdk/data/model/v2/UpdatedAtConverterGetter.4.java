package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Shares the single Date converter of DeviceBind_Table, the same one used for createdAt.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((DeviceBind_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
}
