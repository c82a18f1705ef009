/*
 * Plain holder for one permission entry's target, name, level, enabled flag and total and daily
 * usage counters.
 */
package com.vallezo.android.sdk.data.model.permission;

public class PermissionInfoBean {
    public String target;
    public String name;
    public int level;
    public boolean enable;
    public int allTimes;
    public int usedAllTimes;
    public int dayTimes;
    public int usedDayTimes;
}
