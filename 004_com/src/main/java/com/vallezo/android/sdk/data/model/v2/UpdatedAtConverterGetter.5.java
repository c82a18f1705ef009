package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        // The adapter registered for modelClass is cast to EduAccount_Table, so this getter only
        // works for EduAccount.
        EduAccount_Table adapter = (EduAccount_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.dateConverter;
    }
}
