/*
 * Lets DBFlow keep a list of OnyxGroup objects in one text column by writing the list as JSON and
 * parsing it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.OnyxGroup;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class ListGroupConverter extends TypeConverter<String, List<OnyxGroup>> {

    @Override
    public String getDBValue(List<OnyxGroup> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public List<OnyxGroup> getModelValue(String data) {
        // The anonymous TypeReference subclass carries the full List<OnyxGroup> type past erasure,
        // so elements come back as OnyxGroup objects.
        return JSONUtils.parseObject(data, new TypeReference<List<OnyxGroup>>() {
        });
    }
}
