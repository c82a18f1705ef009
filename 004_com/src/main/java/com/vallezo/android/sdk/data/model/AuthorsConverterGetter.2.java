package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Shares the adapter's SetPeopleConverter with publishers. The cast assumes modelClass maps to a
 * Product_Table adapter.
 */
final class AuthorsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    AuthorsConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterSetPeopleConverter;
    }
}
