/*
 * Supplies the embeddedAt query property with a converter by asking FlowManager for the model's
 * adapter. It then returns that NoteModel_Table's dateConverter, the same instance the other three
 * date columns use.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class EmbeddedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter
{
    EmbeddedAtConverterGetter()
    {
    }

    public final TypeConverter getTypeConverter(Class<?> modelClass)
    {
        return ((NoteModel_Table)FlowManager.getInstanceAdapter(modelClass)).dateConverter;
    }
}
