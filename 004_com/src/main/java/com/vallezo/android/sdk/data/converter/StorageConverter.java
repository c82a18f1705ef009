/*
 * Lets DBFlow keep a two-level map, from string keys to maps of string keys to Link objects, in
 * one text column as JSON.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.Link;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Map;

public class StorageConverter extends TypeConverter<String, Map<String, Map<String, Link>>> {

    @Override
    public String getDBValue(Map<String, Map<String, Link>> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public Map<String, Map<String, Link>> getModelValue(String data) {
        // The TypeReference carries the whole nested map type past erasure, so the inner values
        // come back as Link objects.
        return JSONUtils.parseObject(data, new TypeReference<Map<String, Map<String, Link>>>() {
        });
    }
}
