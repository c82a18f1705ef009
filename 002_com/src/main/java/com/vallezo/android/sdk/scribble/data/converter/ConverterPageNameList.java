/*
 * Lets DBFlow store a PageNameList in one text column by writing it as a fastjson string and
 * parsing it back on read.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import com.alibaba.fastjson.JSON;
import com.vallezo.android.sdk.scribble.data.PageNameList;
import com.raizlabs.android.dbflow.annotation.TypeConverter;

@TypeConverter
public class ConverterPageNameList extends com.raizlabs.android.dbflow.converter.TypeConverter<String, PageNameList> {

    @Override
    public String getDBValue(PageNameList stringList) {
        return JSON.toJSONString(stringList);
    }

    @Override
    public PageNameList getModelValue(String data) {
        // The stored text must be JSON that fastjson can map onto PageNameList.
        return JSON.parseObject(data, PageNameList.class);
    }
}
