/*
 * Hands the cloudUpdatedAt query property the DateConverter held by the NoteModel table adapter,
 * which FlowManager looks up by model class. The lookup fails with a ClassCastException if that
 * adapter is not a NoteModel_Table.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CloudUpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    CloudUpdatedAtConverterGetter() {
    }

    public final TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((NoteModel_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
}
