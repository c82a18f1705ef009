package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        // The converter is looked up through the registered adapter when needed. The cast fails if
        // modelClass maps to a different adapter.
        return (TypeConverter) ((MetadataCollection_Table) (Object) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
}
