/*
 * BaseData event holding public url, name, type, filePath and md5 strings.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

public class PushFileEvent extends BaseData {

    public String url;
    public String name;
    public String type;
    public String filePath;
    public String md5;
}
