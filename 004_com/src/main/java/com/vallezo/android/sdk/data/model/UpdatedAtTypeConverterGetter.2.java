package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Resolves the converter for updatedAt from the adapter registered for the model class.
 */
final class UpdatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @Override
    public TypeConverter getTypeConverter(Class
                                                  <?> modelClass) {
        // The cast fails if the class maps to an adapter other than Label_Table.
        Label_Table adapter = (Label_Table)
                FlowManager.getInstanceAdapter(modelClass);
        return adapter.global_typeConverterDateConverter;
    }
}
