/*
 * Lets DBFlow keep a set of People objects in one text column by writing the set as JSON and
 * parsing it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.People;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Set;

public class SetPeopleConverter extends TypeConverter<String, Set<People>> {

    @Override
    public String getDBValue(Set<People> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public Set<People> getModelValue(String data) {
        // The anonymous TypeReference subclass carries the full Set<People> type past erasure, so
        // elements come back as People objects.
        return JSONUtils.parseObject(data, new TypeReference<Set<People>>() {
        });
    }
}
