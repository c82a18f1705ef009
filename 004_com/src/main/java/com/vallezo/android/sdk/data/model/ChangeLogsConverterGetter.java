/*
 * Resolves the changeLogs converter through the adapter that FlowManager holds for the model
 * class. The cast fails if that adapter is not ApplicationUpdate_Table.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class ChangeLogsConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        ApplicationUpdate_Table adapter = (ApplicationUpdate_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.mapListStringConverter;
    }
}
