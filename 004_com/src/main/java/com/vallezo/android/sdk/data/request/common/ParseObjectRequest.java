/*
 * Deserializes a JSON string into an object of the given reflective Type when executed; getBean
 * returns null until execute has run, and the cast to T is unchecked.
 */
package com.vallezo.android.sdk.data.request.common;

import com.vallezo.android.sdk.rx.RxRequest;
import com.vallezo.android.sdk.utils.JSONUtils;

import java.lang.reflect.Type;

public class ParseObjectRequest<T> extends RxRequest {
    private String json;
    private Type type;
    private T bean;

    public ParseObjectRequest(String json, Type type) {
        this.json = json;
        this.type = type;
    }

    @Override
    public void execute() throws Exception {
        bean = (T) JSONUtils.toBean(json, type);
    }

    public T getBean() {
        return bean;
    }
}
