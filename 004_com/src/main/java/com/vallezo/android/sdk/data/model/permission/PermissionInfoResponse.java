/*
 * Response body for a permission query, carrying a result code, a message and one
 * PermissionInfoBean per permission in data.
 */
package com.vallezo.android.sdk.data.model.permission;

import java.util.List;

public class PermissionInfoResponse {
    /**
     * result_code : int
     * message : string
     * data : [{"target":"string","name":"string","level":int,"enable":bool,"allTimes":int,"usedAllTimes":int,"dayTimes":int,"usedDayTimes":int}
     */

    public int result_code;
    public String message;
    public List<PermissionInfoBean> data;
}
