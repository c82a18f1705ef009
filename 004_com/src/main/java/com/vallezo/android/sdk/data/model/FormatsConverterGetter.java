/*
 * Supplies the converter for the formats column by fetching the Dictionary_Table adapter
 * registered for the model class and returning its set-of-strings converter, which the tags column
 * shares.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class FormatsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    FormatsConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        Dictionary_Table adapter = (Dictionary_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.setStringConverter;
    }
}
