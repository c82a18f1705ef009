package com.vallezo.android.sdk.data.utils;

import com.alibaba.fastjson.annotation.JSONField;
import com.vallezo.android.sdk.utils.JSONUtils;

import retrofit2.Response;

/**
 * The code and message of a cloud reply. 0 means success.
 */
public class ResultCode {
    @JSONField(alternateNames = "result_code")
    public int code;
    public String message;

    /**
     * Reads the code and message from an error reply's JSON body. A body that is not JSON becomes
     * the message, and the HTTP status stands in for a missing code.
     */
    public static ResultCode parseResponse(Response response) {
        String body = null;
        try {
            if (response.errorBody() != null) {
                body = response.errorBody().string();
            }
        } catch (Exception e) {
            body = null;
        }
        ResultCode result = null;
        try {
            result = JSONUtils.parseObject(body, ResultCode.class);
        } catch (Exception e) {
            result = null;
        }
        if (result == null) {
            result = new ResultCode();
            result.message = body;
        }
        if (result.code == 0) {
            result.code = response.code();
        }
        if (result.message == null) {
            result.message = response.message();
        }
        return result;
    }
}
