/*
 * Lets DBFlow keep a map from string keys to lists of strings in one text column, written as a
 * JSON object and parsed back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;
import java.util.Map;

public class MapListStringConverter extends TypeConverter<String, Map<String, List<String>>> {

    @Override
    public String getDBValue(Map<String, List<String>> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public Map<String, List<String>> getModelValue(String data) {
        // The TypeReference keeps the nested Map<String, List<String>> type at runtime, so each
        // value comes back as a list of strings.
        return JSONUtils.parseObject(data, new TypeReference<Map<String, List<String>>>() {
        });
    }
}
