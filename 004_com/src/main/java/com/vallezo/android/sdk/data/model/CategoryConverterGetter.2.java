package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's ListStringConverter. modelClass must resolve to a Product_Table adapter,
 * or the cast throws.
 */
final class CategoryConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    CategoryConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterListStringConverter;
    }
}
