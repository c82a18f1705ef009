/*
 * Lets DBFlow keep a RectF in one text column, written as a JSON string with fastjson and parsed
 * back into a RectF when a row is read.
 */
package com.vallezo.android.sdk.scribble.data;

import android.graphics.RectF;

import com.alibaba.fastjson.JSON;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class ConverterRectangle extends com.raizlabs.android.dbflow.converter.TypeConverter<String, RectF>
{
    @Override
    public RectF getModelValue(String data)
    {
        return JSON.parseObject(data, RectF.class);
    }

    @Override
    public String getDBValue(RectF rect)
    {
        return JSON.toJSONString(rect);
    }
}
