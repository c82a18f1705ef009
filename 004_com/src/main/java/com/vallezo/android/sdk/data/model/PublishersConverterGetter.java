/*
 * Supplies the converter for the publishers column by fetching the Dictionary_Table adapter
 * registered for the model class and returning its set-of-people converter, which the authors
 * column shares.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class PublishersConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    PublishersConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        Dictionary_Table adapter = (Dictionary_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.setPeopleConverter;
    }
}
