package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        // Uses the registered adapter, so the updatedAt property shares the adapter's own
        // DateConverter. The cast requires that adapter to be ShapeModel_Table.
        ShapeModel_Table adapter = (ShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);

        return adapter.dateConverter;
    }
}
