/*
 * Plain data holder; fastjson maps the JSON keys cookie_name and session_id onto the camel-case
 * fields.
 */
package com.vallezo.android.sdk.data.model.sync;

import com.alibaba.fastjson.annotation.JSONField;

public class SyncGatewayResponse {
    @JSONField(name = "cookie_name")
    public String cookieName;
    @JSONField(name = "session_id")
    public String sessionId;
    public String expires;
}
