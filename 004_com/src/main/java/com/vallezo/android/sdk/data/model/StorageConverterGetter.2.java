package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's StorageConverter, also used for covers, since both hold the same nested
 * map type.
 */
final class StorageConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    StorageConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStorageConverter;
    }
}
