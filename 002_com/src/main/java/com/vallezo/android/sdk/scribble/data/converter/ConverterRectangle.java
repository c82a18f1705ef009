/*
 * Stores an android.graphics.RectF as a JSON string through JSONUtils and parses it back into a
 * RectF, with no extra fastjson features either way.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import android.graphics.RectF;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class ConverterRectangle extends com.raizlabs.android.dbflow.converter.TypeConverter<String, RectF> {
    @Override
    public RectF getModelValue(String data) {
        return JSONUtils.parseObject(data, RectF.class, new Feature[0]);
    }

    @Override
    public String getDBValue(RectF rectF) {
        return JSONUtils.toJson(rectF, new SerializerFeature[0]);
    }
}
