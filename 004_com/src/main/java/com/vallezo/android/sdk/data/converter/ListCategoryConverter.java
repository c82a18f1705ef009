/*
 * Lets DBFlow keep a list of Category objects in one text column by writing the list as JSON and
 * parsing it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.Category;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class ListCategoryConverter extends TypeConverter<String, List<Category>> {

    @Override
    public String getDBValue(List<Category> model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public List<Category> getModelValue(String data) {
        // The anonymous TypeReference subclass carries the full List<Category> type past erasure,
        // so elements come back as Category objects.
        return JSONUtils.parseObject(data, new TypeReference<List<Category>>() {
        });
    }
}
