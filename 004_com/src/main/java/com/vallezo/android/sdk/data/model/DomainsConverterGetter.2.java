package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the adapter's ListIntegerConverter, the one bindToInsertValues and loadFromCursor use
 * for domains.
 */
final class DomainsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    DomainsConverterGetter() {
    }

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((Product_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterListIntegerConverter;
    }
}
