package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Reuses the StorageConverter from storage, matching this column's declared Map<String,
 * Map<String, Link>> type.
 */
final class CoversConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    CoversConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStorageConverter;
    }
}
