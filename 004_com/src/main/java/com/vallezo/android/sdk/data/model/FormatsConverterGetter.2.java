package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Shares the adapter's SetStringConverter with tags, so both columns convert string sets the same
 * way.
 */
final class FormatsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    FormatsConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterSetStringConverter;
    }
}
