/*
 * Lets DBFlow keep a set of strings in one text column by writing it as a JSON array and parsing
 * it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Set;

public class SetStringConverter extends TypeConverter<String, Set<String>> {

    @Override
    public String getDBValue(Set<String> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public Set<String> getModelValue(String data) {
        // The TypeReference keeps the Set<String> type at runtime, so the parser builds a set of
        // String elements.
        return JSONUtils.parseObject(data, new TypeReference<Set<String>>() {
        });
    }
}
