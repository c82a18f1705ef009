package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Casts whatever adapter is registered for cls, so cls must map to Library_Table or a
 * ClassCastException follows.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    public TypeConverter getTypeConverter(Class<?> cls) {
        return ((Library_Table) FlowManager.getInstanceAdapter(cls)).dateConverter;
    }
}
