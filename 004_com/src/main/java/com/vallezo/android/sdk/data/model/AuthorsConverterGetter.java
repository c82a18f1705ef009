/*
 * Supplies the converter for the authors column by fetching the Dictionary_Table adapter
 * registered for the model class and returning its set-of-people converter, the instance the
 * adapter's binders also use.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class AuthorsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    AuthorsConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        Dictionary_Table adapter = (Dictionary_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.setPeopleConverter;
    }
}
