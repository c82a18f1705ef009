/*
 * Lets DBFlow keep a list of CloudGroup objects in one text column by writing the list as JSON and
 * parsing it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.v2.CloudGroup;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class ListCloudGroupConverter extends TypeConverter<String, List<CloudGroup>> {

    @Override
    public String getDBValue(List<CloudGroup> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public List<CloudGroup> getModelValue(String data) {
        // The anonymous TypeReference subclass carries the full List<CloudGroup> type past
        // erasure, so elements come back as CloudGroup objects.
        return JSONUtils.parseObject(data, new TypeReference<List<CloudGroup>>() {
        });
    }
}
