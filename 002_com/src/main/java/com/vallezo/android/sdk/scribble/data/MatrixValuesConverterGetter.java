/*
 * Supplies the matrix-values converter to ShapeModel_Table.matrixValues by looking up the adapter
 * FlowManager holds for the model class, casting it to ShapeModel_Table and returning that
 * adapter's matrixValuesConverter instance.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class MatrixValuesConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        ShapeModel_Table adapter = (ShapeModel_Table) FlowManager.getInstanceAdapter(modelClass);

        return adapter.matrixValuesConverter;
    }
}
