/*
 * A DBFlow type converter, registered through the annotation, that stores a PointF in a text
 * column as JSON and reads it back with JSONUtils.
 */
package com.vallezo.android.sdk.data.converter;

import android.graphics.PointF;

import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class PointFConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<String, PointF> {

    @Override
    public String getDBValue(PointF model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public PointF getModelValue(String data) {
        return JSONUtils.parseObject(data, PointF.class);
    }
}
