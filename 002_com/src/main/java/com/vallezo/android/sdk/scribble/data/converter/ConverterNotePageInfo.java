/*
 * Converts a NotePageInfo to and from a JSON string for storage, passing empty fastjson feature
 * arrays to JSONUtils in both directions.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.vallezo.android.sdk.scribble.data.NotePageInfo;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class ConverterNotePageInfo extends TypeConverter<String, NotePageInfo> {

    @Override
    public String getDBValue(NotePageInfo model) {
        return JSONUtils.toJson(model, new SerializerFeature[0]);
    }

    /**
     * Must read back whatever getDBValue wrote, so stored rows keep loading.
     */
    @Override
    public NotePageInfo getModelValue(String data) {
        return JSONUtils.parseObject(data, NotePageInfo.class, new Feature[0]);
    }
}
