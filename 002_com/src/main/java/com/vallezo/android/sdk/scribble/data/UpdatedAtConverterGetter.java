/*
 * Gives the updatedAt query property the dateConverter held by the NoteModel_Table adapter,
 * fetched through FlowManager for modelClass. It shares one instance with the other three date
 * columns.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class UpdatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    UpdatedAtConverterGetter() {
    }

    public final TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((NoteModel_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
}
