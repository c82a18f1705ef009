/*
 * Stores a ShapeTextStyle in a text column as a JSON string and parses it back, going through
 * JSONUtils with no extra fastjson features in either direction.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.vallezo.android.sdk.scribble.data.ShapeTextStyle;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class ConverterTextStyle extends com.raizlabs.android.dbflow.converter.TypeConverter<String, ShapeTextStyle> {

    @Override
    public String getDBValue(ShapeTextStyle model) {
        return JSONUtils.toJson(model, new SerializerFeature[0]);
    }

    @Override
    public ShapeTextStyle getModelValue(String data) {
        return JSONUtils.parseObject(data, ShapeTextStyle.class, new Feature[0]);
    }
}
