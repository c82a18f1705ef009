package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Lets the updatedAt property find its converter.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> cls) {
        // Casts to PushFileEvent_Table, so cls must be PushFileEvent.
        return ((PushFileEvent_Table) (Object) FlowManager.getInstanceAdapter(cls)).dateConverter;
    }
}
