package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Supplies the database-wide date converter for createdAt. The cast assumes modelClass is
 * registered to Dictionary_Table.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    CreatedAtConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        Dictionary_Table adapter = (Dictionary_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
    }
}
