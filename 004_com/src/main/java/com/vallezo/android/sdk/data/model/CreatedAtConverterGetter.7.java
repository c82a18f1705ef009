package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the holder's DateConverter through the registered LabelAnnotation_Table, so createdAt
 * queries match stored values.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
        final LabelAnnotation_Table table1 = (LabelAnnotation_Table) FlowManager.getInstanceAdapter(table);
        return table1.global_typeConverterDateConverter;
    }
}
