package com.vallezo.android.sdk.data.model;

import java.util.List;

/**
 * The md5 of each book whose reading records the cloud should hide.
 */
public class HideStatisticsRecord {
    public List<String> md5List;

    public HideStatisticsRecord(List<String> md5List) {
        this.md5List = md5List;
    }
}
