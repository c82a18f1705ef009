/*
 * Lets DBFlow keep a CloudLibrary in one text column: getDBValue writes the library as JSON, and
 * getModelValue parses that JSON back into a CloudLibrary.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.v2.CloudLibrary;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class CloudLibraryConverter extends TypeConverter<String, CloudLibrary> {

    @Override
    public String getDBValue(CloudLibrary model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public CloudLibrary getModelValue(String data) {
        return JSONUtils.parseObject(data, CloudLibrary.class);
    }
}
