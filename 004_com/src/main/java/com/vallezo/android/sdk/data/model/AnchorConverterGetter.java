/*
 * Supplies the PointF converter for the anchor column by looking up the registered
 * LabelAnnotation_Table adapter for the given table class and returning that adapter's own
 * converter instance.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class AnchorConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
        final LabelAnnotation_Table adapter = (LabelAnnotation_Table) FlowManager.getInstanceAdapter(table);
        return adapter.typeConverterPointFConverter;
    }
}
