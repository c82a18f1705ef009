package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @SuppressWarnings("unchecked")
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        // Assumes modelClass is SearchHistory; any other model's adapter makes this cast fail.
        // Returns the adapter's Date converter.
        SearchHistory_Table adapter = (SearchHistory_Table)
                FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
    }
}
