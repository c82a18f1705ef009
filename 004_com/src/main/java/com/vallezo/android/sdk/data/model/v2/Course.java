/*
 * A plain data record holding a string id and two file URLs.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

public class Course extends BaseData {
    public String _id;
    public String originFileUrl;
    public String cfaFileUrl;
}
