package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's DateConverter so updatedAt comparisons in queries use stored long values.
 */
final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((OnyxGroup_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }

}
