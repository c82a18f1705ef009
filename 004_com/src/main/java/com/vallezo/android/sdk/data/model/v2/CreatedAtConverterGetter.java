/*
 * Supplies the Date converter for the createdAt column. It fetches the registered adapter for
 * modelClass from FlowManager, casts it to CloudGroup_Table and returns its dateConverter. Any
 * other adapter type throws ClassCastException.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((CloudGroup_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
}
