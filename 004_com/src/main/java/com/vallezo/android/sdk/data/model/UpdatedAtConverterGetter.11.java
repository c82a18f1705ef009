package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's shared Date converter. The cast throws if modelClass maps to another
 * adapter.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    UpdatedAtConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return (TypeConverter) ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
}
