/*
 * Supplies the converter for the covers column by fetching the Dictionary_Table adapter registered
 * for the model class and returning its storage converter, which the storage column shares.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CoversConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    CoversConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        Dictionary_Table adapter = (Dictionary_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.storageConverter;
    }
}
