/*
 * Holds one statistics event row for DBFlow: action, type, device mac, content md5 and short md5,
 * event time, session id and status. Its fields are public, and only some have accessors.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class BaseStatisticsModel extends BaseModel {

    public long id;
    public String uuid;
    public String action;
    /**
     * Boxed, like status, so either can be null rather than defaulting to 0.
     */
    public Integer type;
    public String mac;
    public String md5;
    public String md5short;
    public Date eventTime;
    public String sid;
    public Integer status;

    public long getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getMd5() {
        return md5;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
