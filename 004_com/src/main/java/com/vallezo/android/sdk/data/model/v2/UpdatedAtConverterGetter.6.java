package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the holder's shared Date converter, so `updatedAt` queries compare stored epoch
 * milliseconds.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((PreGuidance_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
}
