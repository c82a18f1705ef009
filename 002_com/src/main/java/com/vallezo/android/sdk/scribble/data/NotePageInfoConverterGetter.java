/*
 * Returns the notePageInfo column's ConverterNotePageInfo by asking FlowManager for the adapter of
 * modelClass and casting it to NoteModel_Table. The cast fails for any other adapter type.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class NotePageInfoConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    NotePageInfoConverterGetter() {
    }

    public final TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((NoteModel_Table) FlowManager.getInstanceAdapter(modelClass)).notePageInfoConverter;
    }
}
