package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's shared Date converter, the same instance the updatedAt property resolves
 * to.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    CreatedAtConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return (TypeConverter) ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
}
