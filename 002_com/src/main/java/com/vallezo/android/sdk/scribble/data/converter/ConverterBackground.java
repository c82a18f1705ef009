/*
 * Stores a NoteBackground in a text column as a JSON string, using fastjson's JSON class directly
 * for both writing and reading.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import com.alibaba.fastjson.JSON;
import com.vallezo.android.sdk.scribble.data.NoteBackground;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class ConverterBackground extends com.raizlabs.android.dbflow.converter.TypeConverter<String, NoteBackground> {
    @Override
    public String getDBValue(NoteBackground model) {
        return JSON.toJSONString(model);
    }

    @Override
    public NoteBackground getModelValue(String data) {
        // Parsing builds a new NoteBackground from the fields in the stored JSON.
        return JSON.parseObject(data, NoteBackground.class);
    }
}
