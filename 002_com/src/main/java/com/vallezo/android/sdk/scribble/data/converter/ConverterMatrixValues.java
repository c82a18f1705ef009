/*
 * Stores MatrixValues in a text column as JSON through JSONUtils. It writes with no extra fastjson
 * serializer features and parses the text back into a MatrixValues object with no extra parser
 * features.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.vallezo.android.sdk.scribble.data.MatrixValues;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class ConverterMatrixValues extends com.raizlabs.android.dbflow.converter.TypeConverter<String, MatrixValues> {

    /**
     * DBFlow calls this when a row is loaded and getDBValue when it is saved.
     */
    @Override
    public MatrixValues getModelValue(String string) {
        return JSONUtils.parseObject(string, MatrixValues.class, new Feature[0]);
    }

    @Override
    public String getDBValue(MatrixValues matrixValues) {
        return JSONUtils.toJson(matrixValues, new SerializerFeature[0]);
    }
}
