package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's SetPeopleConverter, the same instance used for authors and for binding
 * this column.
 */
final class PublishersConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    PublishersConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterSetPeopleConverter;
    }
}
