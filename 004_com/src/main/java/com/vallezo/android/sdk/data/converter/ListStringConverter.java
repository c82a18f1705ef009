/*
 * Lets DBFlow keep a list of strings in one text column by writing it as a JSON array and parsing
 * it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class ListStringConverter extends TypeConverter<String, List<String>> {

    @Override
    public String getDBValue(List<String> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public List<String> getModelValue(String data) {
        // The TypeReference keeps the List<String> type at runtime, so the parser builds String
        // elements.
        return JSONUtils.parseObject(data, new TypeReference<List<String>>() {
        });
    }
}
