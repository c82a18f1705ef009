/*
 * Response body for a permission report, with the same result code and message as the query but a
 * single PermissionInfoBean.
 */
package com.vallezo.android.sdk.data.model.permission;

public class PermissionReportResponse {
    /**
     * result_code : int
     * message : string
     * data : {"target":"string","name":"string","level":int,"enable":bool,"allTimes":int,"usedAllTimes":int,"dayTimes":int,"usedDayTimes":int}
     */

    public int result_code;
    public String message;
    public PermissionInfoBean data;
}
