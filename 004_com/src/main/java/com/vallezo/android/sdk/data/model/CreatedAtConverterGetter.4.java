package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Gets the DateConverter from the registered adapter when it is first needed. It fails if the
 * adapter is not a Comment_Table.
 */
final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {



    @Override
    public TypeConverter getTypeConverter(Class<?> tableClass) {
        Comment_Table adapter = (Comment_Table) (Object) FlowManager.getInstanceAdapter(tableClass);
        return adapter.dateConverter;
    }
}
