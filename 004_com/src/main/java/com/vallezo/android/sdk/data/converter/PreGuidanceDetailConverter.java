/*
 * Lets DBFlow keep a PreGuidanceDetail in one text column: getDBValue writes it as JSON, and
 * getModelValue parses that JSON back into a PreGuidanceDetail.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.v2.PreGuidanceDetail;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class PreGuidanceDetailConverter extends TypeConverter<String, PreGuidanceDetail> {

    @Override
    public String getDBValue(PreGuidanceDetail model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public PreGuidanceDetail getModelValue(String data) {
        return JSONUtils.parseObject(data, PreGuidanceDetail.class);
    }
}
