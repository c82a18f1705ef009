package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Same cast as CreatedAtConverterGetter. Both timestamps end up with the one shared dateConverter.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    public TypeConverter getTypeConverter(Class<?> cls) {
        return ((Library_Table) FlowManager.getInstanceAdapter(cls)).dateConverter;
    }
}
