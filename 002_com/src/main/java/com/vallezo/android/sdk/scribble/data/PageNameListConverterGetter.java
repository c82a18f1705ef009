/*
 * Resolves the pageNameList column's converter at query time by casting FlowManager's adapter for
 * modelClass to NoteModel_Table and returning its ConverterPageNameList instance.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class PageNameListConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    PageNameListConverterGetter() {
    }

    public final TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((NoteModel_Table) FlowManager.getInstanceAdapter(modelClass)).pageNameListConverter;
    }
}
