/*
 * Lets DBFlow keep a list of integers in one text column by writing it as a JSON array and parsing
 * it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class ListIntegerConverter extends TypeConverter<String, List<Integer>> {

    @Override
    public String getDBValue(List<Integer> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public List<Integer> getModelValue(String data) {
        // The TypeReference keeps the List<Integer> type at runtime, so the parser knows to build
        // Integer elements.
        return JSONUtils.parseObject(data, new TypeReference<List<Integer>>() {
        });
    }
}
