/*
 * Lets DBFlow keep a list of Member objects in one text column by writing the list as JSON and
 * parsing it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.Member;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class ListMemberConverter extends TypeConverter<String, List<Member>> {

    @Override
    public String getDBValue(List<Member> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public List<Member> getModelValue(String data) {
        // The anonymous TypeReference subclass carries the full List<Member> type past erasure, so
        // elements come back as Member objects.
        return JSONUtils.parseObject(data, new TypeReference<List<Member>>() {
        });
    }
}
