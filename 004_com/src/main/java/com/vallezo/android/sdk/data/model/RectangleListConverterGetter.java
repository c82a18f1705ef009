/*
 * Supplies the rectangle list converter for the rectangles property by looking up the registered
 * Annotation_Table adapter and returning its typeConverterRectangleListConverter field.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class RectangleListConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    public TypeConverter getTypeConverter(Class<?> modelClass) {
        Annotation_Table adapter = (Annotation_Table) FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterRectangleListConverter;
    }
}
