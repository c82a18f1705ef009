/*
 * Lets DBFlow keep a CloudMetadata in one text column: getDBValue writes it as JSON, and
 * getModelValue parses that JSON back into a CloudMetadata object.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.v2.CloudMetadata;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class CloudMetadataConverter extends TypeConverter<String, CloudMetadata> {

    @Override
    public String getDBValue(CloudMetadata model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public CloudMetadata getModelValue(String data) {
        return JSONUtils.parseObject(data, CloudMetadata.class);
    }
}
