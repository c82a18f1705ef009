/*
 * Holds DBFlow type converters; RectangleListConverter stores a raw list as JSON text and reads it
 * back as a list of RectF.
 */
package com.vallezo.android.sdk.data.model;

import android.graphics.RectF;

import com.vallezo.android.sdk.utils.JSONUtils;
import com.alibaba.fastjson.TypeReference;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.List;

public class DBFlowTypeConverters {

    public static class RectangleListConverter extends TypeConverter<String, List> {

        @Override
        public String getDBValue(List model) {
            return JSONUtils.toJson(model);
        }

        @Override
        public List getModelValue(String data) {
            // The TypeReference fixes the element type as RectF, so stored rectangles come back as
            // RectF objects rather than generic maps.
            return JSONUtils.parseObject(data, new TypeReference<List<RectF>>() {
            });
        }
    }
}
