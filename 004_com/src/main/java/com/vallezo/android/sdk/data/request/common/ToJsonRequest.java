/*
 * Serializes the source object to a JSON string through JSONUtils when executed; getJson returns
 * null until execute has completed.
 */
package com.vallezo.android.sdk.data.request.common;

import com.vallezo.android.sdk.rx.RxRequest;
import com.vallezo.android.sdk.utils.JSONUtils;

public class ToJsonRequest extends RxRequest {
    private Object source;
    private String json;

    public ToJsonRequest(Object source) {
        this.source = source;
    }

    @Override
    public void execute() throws Exception {
        json = JSONUtils.toJson(source);
    }

    public String getJson() {
        return json;
    }
}
