/*
 * Supplies the converter for the category column. It fetches the registered PreGuidance_Table
 * adapter for the model class and returns that adapter's list-of-strings converter, the same one
 * refChapters uses.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CategoryConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((PreGuidance_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterListStringConverter;
    }
}
