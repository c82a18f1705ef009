/*
 * Supplies the Date converter for the lastModified property by asking FlowManager for the model
 * class's registered adapter and reading its shared dateConverter field.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class LastModifiedTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Metadata_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
}
