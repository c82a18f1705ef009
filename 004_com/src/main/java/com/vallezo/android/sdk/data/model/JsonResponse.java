/*
 * Holds a server JSON reply; fastjson fills code from a "code" or "result_code" key.
 */
package com.vallezo.android.sdk.data.model;

import com.alibaba.fastjson.annotation.JSONField;

// 服务器返回json数据对象
public class JsonResponse {
    // 服务器返回值
    @JSONField(alternateNames = "result_code")
    public int code;
    public String message;
    public String data;
    public String error;

}
