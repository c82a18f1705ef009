/*
 * Supplies the converter for the child column. It fetches the registered PreGuidance_Table adapter
 * for the model class and returns that adapter's detail converter, which maps the child object to
 * TEXT and back.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class ChildConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((PreGuidance_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterPreGuidanceDetailConverter;
    }
}
