/*
 * Converts a NotePenInfo to and from a JSON string for storage, passing empty fastjson feature
 * arrays to JSONUtils in both directions.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.vallezo.android.sdk.scribble.data.NotePenInfo;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class ConverterNotePenInfo extends TypeConverter<String, NotePenInfo> {
    @Override
    public String getDBValue(NotePenInfo model) {
        return JSONUtils.toJson(model, new SerializerFeature[0]);
    }

    /**
     * The inverse of getDBValue, turning the stored JSON back into a NotePenInfo.
     */
    @Override
    public NotePenInfo getModelValue(String data) {
        return JSONUtils.parseObject(data, NotePenInfo.class, new Feature[0]);
    }
}
