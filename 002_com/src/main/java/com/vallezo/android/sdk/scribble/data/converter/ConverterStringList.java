/*
 * Stores a list of strings in a text column as a JSON array and reads it back as a List of String.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

import java.util.List;

/**
 * Convert List<String> to DB String.
 */
@TypeConverter
public class ConverterStringList extends com.raizlabs.android.dbflow.converter.TypeConverter<String, List> {

    @Override
    public String getDBValue(List model) {
        return JSONUtils.toJson(model, new SerializerFeature[0]);
    }

    @Override
    public List getModelValue(String data) {
        // The anonymous TypeReference subclass keeps the List<String> element type at runtime, so
        // fastjson builds each element as a String.
        TypeReference<List<String>> stringListType = new TypeReference<List<String>>() {
        };
        return JSONUtils.parseObject(data, stringListType, new Feature[0]);
    }
}
